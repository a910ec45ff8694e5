// Stand-in for Minecraft net.minecraft.nbt.ListNBT: a list tag of plain values or tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<Object> implements INBT {
}
