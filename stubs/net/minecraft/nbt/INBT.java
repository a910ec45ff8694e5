// Stand-in for Minecraft net.minecraft.nbt.INBT: a tag that holds other values (compound, list).
package net.minecraft.nbt;

public interface INBT {
}
