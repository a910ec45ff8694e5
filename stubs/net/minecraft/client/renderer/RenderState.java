// Stand-in for Minecraft net.minecraft.client.renderer.RenderState: the render-state parts a RenderType is built from (kept, never applied).
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderState {
	public static class TransparencyState {
		/**
		 * Ignores its setup and clear actions; Minecraft's TransparencyState runs them around each
		 * draw.
		 */
		public TransparencyState(String name, Runnable setup, Runnable clear) {
		}
	}

	public static class TextureState {
		public TextureState(ResourceLocation texture, boolean blur, boolean mipmap) {
		}
	}

	public static class DepthTestState {
		public DepthTestState(int glFunc) {
		}
	}

	public static class WriteMaskState {
		public WriteMaskState(boolean color, boolean depth) {
		}
	}

	public static class DiffuseLightingState {
		public DiffuseLightingState(boolean on) {
		}
	}

	public static class AlphaState {
		public AlphaState(float cutoff) {
		}
	}

	public static class CullState {
		public CullState(boolean on) {
		}
	}

	public static class LightmapState {
		public LightmapState(boolean on) {
		}
	}

	public static class OverlayState {
		public OverlayState(boolean on) {
		}
	}
}
