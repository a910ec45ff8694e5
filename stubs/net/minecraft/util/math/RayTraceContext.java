// Stand-in for Minecraft net.minecraft.util.math.RayTraceContext: only its block mode is named.
package net.minecraft.util.math;

public class RayTraceContext {
	public enum BlockMode {
		OUTLINE
	}
}
