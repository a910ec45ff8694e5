// Stand-in for Forge net.minecraftforge.common.BiomeDictionary: tags biomes with types.
package net.minecraftforge.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.biome.Biome;

public class BiomeDictionary {
	private static final Map<Biome, Set<Type>> TYPES = new ConcurrentHashMap<>();

	public static void addTypes(Biome biome, Type... types) {
		getTypes(biome).addAll(Arrays.asList(types));
	}

	/**
	 * Returns the stored, modifiable set, while Forge returns a read-only view.
	 */
	public static Set<Type> getTypes(Biome biome) {
		return TYPES.computeIfAbsent(biome, b -> new HashSet<>());
	}

	public enum Type {
		DRY, MAGICAL
	}
}
