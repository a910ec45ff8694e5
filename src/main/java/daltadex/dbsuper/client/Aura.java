package daltadex.dbsuper.client;

import java.awt.Color;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.entity.player.PlayerEntity;

/**
 * One ring of a player's aura. It rises from the feet as y grows each frame and fades out; PlayerRenderHandler drops
 * it at y 28.
 */
public class Aura {

	public String name;
	public float scale;
	/** Colour a buff's aura is drawn in; null draws the player's own aura colour. */
	public Color override;
	public float y = 0;

	public Aura(String name, float scale) {
		this(name, scale, null);
	}

	public Aura(String name, float scale, Color override) {
		this.name = name;
		this.scale = scale;
		this.override = override;
	}

	public void tick() {
		y++;
	}

	/** Draws the ring on the layer's aura part, turned by angle degrees about the body. */
	public void render(PlayerEntity player, MatrixStack mat, IVertexBuilder builder, Color color, LayerDBS layer, float angle) {
		Color c = override != null ? override : color;
		layer.aura.cubeList.clear();
		layer.aura.resetRot();
		layer.aura.func_228301_a_(-6, 16 - y, -6, 12, 8, 12, 0);
		layer.aura.setRotationPoint(0, 0, 0);
		layer.aura.rotateAngleY = (float) Math.toRadians(angle);
		layer.aura.func_228309_a_(mat, builder, 15728880, 0, c.getRed() / 255f, c.getGreen() / 255f, c.getBlue() / 255f, 1 - y / 28f);
	}
}
