/*
 * Registered as drgnblckspr:check_in_station, this feature gives the same result on every call.
 * Whether anything is placed depends only on whether BiomesDBS can load the template, not on the
 * random source, the generator or the config.
 */
package daltadex.dbsuper.common.world.structures;

import java.util.Random;
import java.util.function.Function;

import com.mojang.datafixers.Dynamic;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

import daltadex.dbsuper.common.world.biome.BiomesDBS;

/** The Otherworld check-in station as a feature: pastes ow_st.nbt at the given position. */
public class CheckInStation extends Feature<NoFeatureConfig> {
	public CheckInStation(Function<Dynamic<?>, ? extends NoFeatureConfig> config) {
		super(config);
		this.setRegistryName(new ResourceLocation("drgnblckspr", "check_in_station"));
	}

	@Override
	public boolean func_212245_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, NoFeatureConfig config) {
		// The template is loaded again on every placement rather than cached here.
		Template template = BiomesDBS.loadTemplateFile("ow_st.nbt");
		// If loading yields null, nothing is placed and false reports the failed placement to the
		// caller.
		if (template == null) return false;
		// The placement settings are the defaults apart from the one boolean set to true.
		template.func_186253_b(world, pos, new PlacementSettings().func_186222_a(true));
		return true;
	}
}
