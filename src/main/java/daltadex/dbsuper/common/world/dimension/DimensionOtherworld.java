package daltadex.dbsuper.common.world.dimension;

import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

import daltadex.dbsuper.common.world.biome.BiomesDBS;

/** The Otherworld: one biome, its buildings pasted from ow_st.nbt on the first arrival. */
public class DimensionOtherworld extends DimensionSingleBiome {
	public DimensionOtherworld(World world, DimensionType type) {
		super(world, type, BiomesDBS.OTHERWORLD);
	}
}
