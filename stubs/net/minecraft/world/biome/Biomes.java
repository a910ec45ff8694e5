// Stand-in for Minecraft net.minecraft.world.biome.Biomes: vanilla biomes.
package net.minecraft.world.biome;

public class Biomes {
	public static final Biome field_76772_c = new Biome(new Biome.Builder()) {
	};
	public static final Biome field_76770_e = new Biome(new Biome.Builder()) {
	};
}
