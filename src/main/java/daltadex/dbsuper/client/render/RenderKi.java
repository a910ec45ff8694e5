/*
 * Renders each ki entity by rebuilding one shared part every frame. The part is a cube of the
 * entity's scale; a beam with a known spawnPos adds a long box turned toward that point.
 * Everything is tinted with the entity's colour at full alpha.
 */
package daltadex.dbsuper.client.render;

import java.awt.Color;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import daltadex.dbsuper.client.ModelRendererDB;
import daltadex.dbsuper.common.entity.EntityKi;
import daltadex.dbsuper.util.KiTypes;

/**
 * Draws a ki blast as a cube of its scale in its colour; a beam also trails back to the point it was fired from.
 */
public class RenderKi extends EntityRenderer<EntityKi> {

	static final ResourceLocation TEXTURE = new ResourceLocation("drgnblckspr", "textures/entity/ki.png");
	ModelRendererDB ki = new ModelRendererDB(null);

	public RenderKi(EntityRendererManager manager) {
		super(manager);
	}

	@Override
	public void func_225623_a_(EntityKi entity, float entityYaw, float partialTicks, MatrixStack mat, IRenderTypeBuffer buffer, int packedLight) {
		// Scale is in blocks and the part works in pixels, so scale 0.5 gives an 8 px cube centred
		// on the entity.
		float size = 16 * entity.getScale();
		// Every ki entity shares this part, so boxes and angles left by the last one drawn must be
		// cleared first.
		ki.cubeList.clear();
		ki.resetRot();
		ki.func_228301_a_(-size / 2, -size / 2, -size / 2, size, size, size, 0);
		if (entity.getKiType() == KiTypes.BEAM && entity.spawnPos != null) {
			Vec3d pos = entity.func_174791_d();
			double dx = entity.spawnPos.field_72450_a - pos.field_72450_a;
			double dy = entity.spawnPos.field_72448_b - pos.field_72448_b;
			double dz = entity.spawnPos.field_72449_c - pos.field_72449_c;
			double horizontal = Math.sqrt(dx * dx + dz * dz);
			// The beam box starts at the centre and runs along +z for the whole distance in
			// pixels. At 4 blocks up and 3 across, that is 16 × 5 = 80 px.
			ki.func_228301_a_(-size / 4, -size / 4, 0, size / 2, size / 2, 16 * (float) Math.sqrt(horizontal * horizontal + dy * dy), 0);
			// Yaw comes from the horizontal offsets and pitch from the rise over the horizontal
			// distance; both also turn the centred cube.
			ki.rotateAngleY = (float) Math.atan2(dx, dz);
			ki.rotateAngleX = (float) -Math.atan2(dy, horizontal);
		}
		Color c = new Color(entity.getColor());
		ki.func_228309_a_(mat, buffer.getBuffer(RenderType.func_228644_e_(TEXTURE)), packedLight, 0, c.getRed() / 255f, c.getGreen() / 255f, c.getBlue() / 255f, 1);
	}

	@Override
	public ResourceLocation func_110775_a(EntityKi entity) {
		return TEXTURE;
	}
}
