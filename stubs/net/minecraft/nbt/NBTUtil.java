// Stand-in for Minecraft net.minecraft.nbt.NBTUtil: data fixing, which hands the tag back unchanged.
package net.minecraft.nbt;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.DataFixer;

public class NBTUtil {
	public static CompoundNBT func_210822_a(DataFixer fixer, DSL.TypeReference type, CompoundNBT tag, int version) {
		return tag;
	}
}
