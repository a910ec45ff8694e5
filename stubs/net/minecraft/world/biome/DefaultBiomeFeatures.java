// Stand-in for Minecraft net.minecraft.world.biome.DefaultBiomeFeatures: adds vanilla features to a biome (nothing generates here).
package net.minecraft.world.biome;

public class DefaultBiomeFeatures {
	public static void func_222302_w(Biome biome) {
	}

	public static void func_222342_U(Biome biome) {
	}

	public static void func_222298_O(Biome biome) {
	}

	public static void func_222317_ag(Biome biome) {
	}
}
