// Stand-in for Minecraft net.minecraft.block.pattern.BlockPattern: only its PortalInfo type is named.
package net.minecraft.block.pattern;

public class BlockPattern {
	public static class PortalInfo {
	}
}
