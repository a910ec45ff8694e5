/*
 * Draws the pod from two boxes built once, since its shape never changes. Each frame only sets the
 * yaw, then draws the boxes untinted with the pod texture.
 */
package daltadex.dbsuper.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import daltadex.dbsuper.client.ModelRendererDB;
import daltadex.dbsuper.common.entity.EntitySpacePod;

/**
 * Draws the Saiyan space pod: a round shell with its window.
 */
public class RenderSpacePod extends EntityRenderer<EntitySpacePod> {

	static final ResourceLocation TEXTURE = new ResourceLocation("drgnblckspr", "textures/entity/spacepod.png");
	ModelRendererDB pod = new ModelRendererDB(null);

	public RenderSpacePod(EntityRendererManager manager) {
		super(manager);
		// A 24 px (1.5 block) cube resting at the entity's origin and centred on it in x and z.
		pod.func_228301_a_(-12, 0, -12, 24, 24, 24, 0);
		// The window is one pixel thick and sits just in front of the shell's z -12 face.
		pod.func_228301_a_(-6, 8, -13, 12, 10, 1, 0);
	}

	@Override
	public void func_225623_a_(EntitySpacePod entity, float entityYaw, float partialTicks, MatrixStack mat, IRenderTypeBuffer buffer, int packedLight) {
		// Yaw arrives in degrees and is negated before conversion to radians.
		pod.rotateAngleY = (float) Math.toRadians(-entityYaw);
		pod.func_228309_a_(mat, buffer.getBuffer(RenderType.func_228644_e_(TEXTURE)), packedLight, 0, 1, 1, 1, 1);
	}

	@Override
	public ResourceLocation func_110775_a(EntitySpacePod entity) {
		return TEXTURE;
	}
}
