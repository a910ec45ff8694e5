// Stand-in for Minecraft net.minecraft.block.Blocks: the blocks by name; an unknown name makes a new block.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Blocks {
	private static final Map<ResourceLocation, Block> BY_NAME = new HashMap<>();
	public static final Block field_150350_a = byName("air");
	public static final Block field_150346_d = byName("dirt");
	public static final Block field_196658_i = byName("grass_block");
	public static final Block field_150427_aO = byName("nether_portal");

	public static synchronized Block byName(String name) {
		return BY_NAME.computeIfAbsent(new ResourceLocation(name), n -> new Block().setRegistryName(n));
	}
}
