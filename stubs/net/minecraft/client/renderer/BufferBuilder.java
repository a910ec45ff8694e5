// Stand-in for Minecraft net.minecraft.client.renderer.BufferBuilder: draws nothing, counts the vertices ended and keeps the last colour.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder implements IVertexBuilder {
	public int vertices;
	/** Host: the colour of the last vertex (red, green, blue, alpha). */
	public float[] color;

	public void func_181668_a(int glMode, VertexFormat format) {
	}

	@Override
	public IVertexBuilder func_225582_a_(double x, double y, double z) {
		return this;
	}

	@Override
	public IVertexBuilder func_225583_a_(float u, float v) {
		return this;
	}

	@Override
	public IVertexBuilder func_227885_a_(float r, float g, float b, float a) {
		color = new float[] {r, g, b, a};
		return this;
	}

	@Override
	public void func_181675_d() {
		vertices++;
	}
}
