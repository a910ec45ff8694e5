// Stand-in for Minecraft net.minecraft.client.renderer.entity.EntityRenderer: base of entity renderers (draws nothing itself).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
	protected EntityRenderer(EntityRendererManager manager) {
	}

	/**
	 * Draws nothing here; Minecraft's version may draw the name tag.
	 */
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrix, IRenderTypeBuffer buffers, int packedLight) {
	}

	public abstract ResourceLocation func_110775_a(T entity);
}
