// Stand-in for Minecraft net.minecraft.world.gen.feature.Feature: something placed in the world.
package net.minecraft.world.gen.feature;

import java.util.Random;
import java.util.function.Function;

import com.mojang.datafixers.Dynamic;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends IFeatureConfig> extends ForgeRegistryEntry<Feature<?>> {
	/**
	 * This stub drops the config factory, which the game's Feature keeps.
	 */
	public Feature(Function<Dynamic<?>, ? extends FC> configFactory) {
	}

	public abstract boolean func_212245_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, FC config);
}
