// Stand-in for Mojang com.mojang.blaze3d.platform.GlStateManager: only the blend factor enums the mod names.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	public enum SourceFactor { SRC_ALPHA, ONE }

	public enum DestFactor { ONE }
}
