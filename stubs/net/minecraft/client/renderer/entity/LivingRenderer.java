// Stand-in for Minecraft net.minecraft.client.renderer.entity.LivingRenderer: renders the model, then each added layer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
	protected M field_77045_g;
	protected final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();

	public LivingRenderer(EntityRendererManager manager, M model, float shadowSize) {
		super(manager);
		field_77045_g = model;
	}

	public final boolean func_177094_a(LayerRenderer<T, M> layer) {
		return field_177097_h.add(layer);
	}

	@Override
	public M func_217764_d() {
		return field_77045_g;
	}

	/**
	 * Always gives the no-overlay value here; Minecraft's packs the entity's hurt or death tint
	 * and the white flash.
	 */
	public static int func_229117_c_(LivingEntity entity, float u) {
		return OverlayTexture.field_229196_a_;
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrix, IRenderTypeBuffer buffers, int packedLight) {
		float age = entity.field_70173_aa + partialTicks;
		// Limb swing, head yaw and pitch are fixed at zero here.
		field_77045_g.func_225597_a_(entity, 0, 0, age, 0, 0);
		field_77045_g.func_225598_a_(matrix, buffers.getBuffer(field_77045_g.func_228282_a_(func_110775_a(entity))), packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
		for (LayerRenderer<T, M> layer : field_177097_h) layer.func_225628_a_(matrix, buffers, packedLight, entity, 0, 0, partialTicks, age, 0, 0);
	}
}
