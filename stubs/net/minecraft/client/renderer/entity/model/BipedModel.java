// Stand-in for Minecraft net.minecraft.client.renderer.entity.model.BipedModel: head, body, arms and legs, one box each; the head follows the look.
package net.minecraft.client.renderer.entity.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
	private final List<ModelRenderer> parts = new ArrayList<>();
	public ModelRenderer field_78116_c = part(), field_178720_f = part(), field_78115_e = part(), field_178723_h = part(), field_178724_i = part(), field_178721_j = part(), field_178722_k = part();
	public boolean field_228270_o_;

	public BipedModel(float modelSize) {
	}

	protected ModelRenderer part() {
		ModelRenderer p = new ModelRenderer(this);
		// Every part gets one 4×4×4 box here, unlike Minecraft's shaped boxes.
		p.func_228301_a_(-2, -2, -2, 4, 4, 4, 0);
		parts.add(p);
		return p;
	}

	public void func_178719_a(boolean visible) {
		for (ModelRenderer p : parts) p.field_78806_j = visible;
	}

	/**
	 * Turns only the head and headwear; Minecraft's also swings the arms and legs and applies
	 * sneaking and riding poses.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		field_78116_c.field_78796_g = field_178720_f.field_78796_g = (float) Math.toRadians(netHeadYaw);
		field_78116_c.field_78795_f = field_178720_f.field_78795_f = (float) Math.toRadians(headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrix, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		for (ModelRenderer p : parts) p.func_228309_a_(matrix, builder, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
