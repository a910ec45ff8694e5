// Stand-in for Forge net.minecraftforge.common.DimensionManager: registers a mod dimension's DimensionType (once per name).
package net.minecraftforge.common;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.dimension.DimensionType;

public class DimensionManager {
	public static DimensionType registerDimension(ResourceLocation name, ModDimension type, PacketBuffer data, boolean hasSkyLight) {
		for (DimensionType t : DimensionType.func_212681_b()) if (name.equals(t.getRegistryName())) return t;
		return new DimensionType(name, type.getFactory());
	}
}
