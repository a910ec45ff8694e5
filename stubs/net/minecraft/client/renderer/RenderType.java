// Stand-in for Minecraft net.minecraft.client.renderer.RenderType: a named render type; its state is built and dropped.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;

public class RenderType {
	public final String name;

	private RenderType(String name) {
		this.name = name;
	}

	/**
	 * Keeps only the name; Minecraft's also keeps the vertex format, draw mode, buffer size and
	 * state.
	 */
	public static RenderType func_228633_a_(String name, VertexFormat format, int glMode, int bufferSize, boolean useDelegate, boolean sortTranslucent, State state) {
		return new RenderType(name);
	}

	public static RenderType func_228644_e_(ResourceLocation texture) {
		return new RenderType("entity_translucent");
	}

	public static RenderType func_228654_j_(ResourceLocation texture) {
		return new RenderType("outline");
	}

	public static final class State {
		private State() {
		}

		public static Builder func_228694_a_() {
			return new Builder();
		}

		public static class Builder {
			public Builder func_228724_a_(RenderState.TextureState s) {
				return this;
			}

			public Builder func_228726_a_(RenderState.TransparencyState s) {
				return this;
			}

			public Builder func_228716_a_(RenderState.DiffuseLightingState s) {
				return this;
			}

			public Builder func_228713_a_(RenderState.AlphaState s) {
				return this;
			}

			public Builder func_228715_a_(RenderState.DepthTestState s) {
				return this;
			}

			public Builder func_228714_a_(RenderState.CullState s) {
				return this;
			}

			public Builder func_228719_a_(RenderState.LightmapState s) {
				return this;
			}

			public Builder func_228722_a_(RenderState.OverlayState s) {
				return this;
			}

			public Builder func_228727_a_(RenderState.WriteMaskState s) {
				return this;
			}

			/**
			 * Every setter ignores its argument, so this State carries nothing.
			 */
			public State func_228728_a_(boolean outline) {
				return new State();
			}
		}
	}
}
