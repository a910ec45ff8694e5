// Stand-in for Minecraft net.minecraft.client.renderer.IRenderTypeBuffer: hands out a vertex builder per render type.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer {
	IVertexBuilder getBuffer(RenderType type);

	/** One frame's buffers: a counting builder per render type asked for. */
	class Impl implements IRenderTypeBuffer {
		public final Map<RenderType, BufferBuilder> builders = new LinkedHashMap<>();

		@Override
		public IVertexBuilder getBuffer(RenderType type) {
			return builders.computeIfAbsent(type, t -> new BufferBuilder());
		}
	}
}
