// Stand-in for Minecraft net.minecraft.world.storage.WorldInfo: the save's name and one compound per dimension.
package net.minecraft.world.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.dimension.DimensionType;

public class WorldInfo {
	private final Map<DimensionType, CompoundNBT> dimensionData = new ConcurrentHashMap<>();

	/** The stored compound, or a new one that is not stored until func_186345_a. */
	public CompoundNBT func_186347_a(DimensionType type) {
		return dimensionData.getOrDefault(type, new CompoundNBT());
	}

	public void func_186345_a(DimensionType type, CompoundNBT tag) {
		dimensionData.put(type, tag);
	}

	public String func_76065_j() {
		return "world";
	}
}
