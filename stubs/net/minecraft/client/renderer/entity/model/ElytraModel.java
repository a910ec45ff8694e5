// Stand-in for Minecraft net.minecraft.client.renderer.entity.model.ElytraModel: the wings, posed and drawn as nothing.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.entity.LivingEntity;

public class ElytraModel<T extends LivingEntity> extends EntityModel<T> {
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws nothing here, unlike Minecraft's, which draws both wings.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrix, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}
}
