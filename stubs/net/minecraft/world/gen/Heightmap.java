// Stand-in for Minecraft net.minecraft.world.gen.Heightmap: only its Type is named.
package net.minecraft.world.gen;

public class Heightmap {
	public enum Type {
		WORLD_SURFACE
	}
}
