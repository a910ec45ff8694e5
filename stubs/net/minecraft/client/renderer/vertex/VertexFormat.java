// Stand-in for Minecraft net.minecraft.client.renderer.vertex.VertexFormat: an opaque vertex layout.
package net.minecraft.client.renderer.vertex;

import com.google.common.collect.ImmutableList;

public class VertexFormat {
	public VertexFormat(ImmutableList<VertexFormatElement> elements) {
	}
}
