/*
 * Namek dimension: all setup lives in DimensionSingleBiome, which receives BiomesDBS.NAMEK as its
 * only biome.
 */
package daltadex.dbsuper.common.world.dimension;

import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

import daltadex.dbsuper.common.world.biome.BiomesDBS;

/** Planet Namek: the Namek biome everywhere. */
public class DimensionNamek extends DimensionSingleBiome {
	public DimensionNamek(World world, DimensionType type) {
		super(world, type, BiomesDBS.NAMEK);
	}
}
