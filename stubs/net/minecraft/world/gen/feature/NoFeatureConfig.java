// Stand-in for Minecraft net.minecraft.world.gen.feature.NoFeatureConfig: the empty feature configuration.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;

public class NoFeatureConfig implements IFeatureConfig {
	public static NoFeatureConfig func_214639_a(Dynamic<?> data) {
		return new NoFeatureConfig();
	}
}
