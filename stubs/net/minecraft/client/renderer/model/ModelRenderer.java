// Stand-in for Minecraft net.minecraft.client.renderer.model.ModelRenderer: a model part; rendering emits 24 vertices a box while shown.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ModelRenderer {
	public float field_78800_c, field_78797_d, field_78798_e;
	public float field_78795_f, field_78796_g, field_78808_h;
	public boolean field_78806_j = true;
	private int boxes;

	public ModelRenderer(Model model) {
	}

	public void func_228301_a_(float x, float y, float z, float width, float height, float depth, float delta) {
		boxes++;
	}

	/**
	 * Emits untransformed zero positions only; Minecraft's places each corner and adds colour,
	 * texture, light and normal.
	 */
	public void func_228309_a_(MatrixStack matrix, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (!field_78806_j) return;
		for (int i = 0; i < boxes * 24; i++) builder.func_225582_a_(0, 0, 0).func_181675_d();
	}
}
