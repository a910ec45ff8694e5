// Stand-in for Mojang com.mojang.blaze3d.vertex.IVertexBuilder: the chained vertex sink renderers write to.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.Matrix4f;
import net.minecraft.client.renderer.Vector3f;

public interface IVertexBuilder {
	IVertexBuilder func_225582_a_(double x, double y, double z);

	IVertexBuilder func_225583_a_(float u, float v);

	void func_181675_d();

	default IVertexBuilder func_227888_a_(Matrix4f m, float x, float y, float z) {
		Vector3f p = m.transform(x, y, z);
		return func_225582_a_(p.func_195899_a(), p.func_195900_b(), p.func_195902_c());
	}

	/**
	 * The colour is dropped here; Minecraft's default scales it to 0–255 ints and writes it.
	 */
	default IVertexBuilder func_227885_a_(float r, float g, float b, float a) {
		return this;
	}

	default IVertexBuilder getVertexBuilder() {
		return this;
	}
}
