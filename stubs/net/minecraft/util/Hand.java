// Stand-in for Minecraft net.minecraft.util.Hand: which hand a player uses.
package net.minecraft.util;

public enum Hand {
	MAIN_HAND
}
