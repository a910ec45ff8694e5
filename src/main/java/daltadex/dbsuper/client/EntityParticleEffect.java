/*
 * Client particle drawn as one coloured, textured square. Each update moves it riseRate along
 * direction and lowers its alpha with age; each draw picks frame()'s texture and sizes and spins
 * the square from that same age. Age and lifetime come from startAge and maxAge, so a particle can
 * begin part-way through its life.
 */
package daltadex.dbsuper.client;

import java.awt.Color;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A form or aura particle with its own texture: it drifts in its direction by riseRate a tick, grows from scale to
 * scale × grow and fades out over its life. The keys "nui", "np", "rose" and "gs" step through their numbered frames.
 */
public class EntityParticleEffect extends Particle {

	public float riseRate = 0.05f;
	Color color;
	Direction direction;
	ResourceLocation texture;
	float scale;
	float spin;
	float grow;
	String anim;

	public EntityParticleEffect(World world, double x, double y, double z, Color color, Direction direction, ResourceLocation texture, float scale, int maxAge, float spin, float grow, String anim, int startAge) {
		super(world, x, y, z);
		this.color = color;
		this.direction = direction;
		this.texture = texture;
		this.scale = scale;
		this.spin = spin;
		this.grow = grow;
		this.anim = anim;
		this.field_70547_e = maxAge;
		this.field_70546_d = startAge;
	}

	@Override
	public void func_189213_a() {
		super.func_189213_a();
		// The position steps by direction's offsets times riseRate; the draw code centres the
		// square on these three fields.
		field_187126_f += direction.func_82601_c() * riseRate;
		field_187127_g += direction.func_96559_d() * riseRate;
		field_187128_h += direction.func_82599_e() * riseRate;
		// Alpha falls linearly with age: maxAge 20 at age 5 gives 1 - 5/20 = 0.75, reaching 0 at
		// maxAge. The float cast keeps the division from truncating.
		field_82339_as = 1f - (float) field_70546_d / field_70547_e;
	}

	ResourceLocation frame() {
		int frames = anim.equals("nui") || anim.equals("np") ? 4 : anim.equals("rose") || anim.equals("gs") ? 3 : 0;
		if (frames == 0) return texture;
		// The frame is (age / 3) % frames, so each frame lasts three steps of age and the set
		// loops. For "nui" at age 10 this is 10 / 3 = 3, 3 % 4 = 3, giving nui4.png.
		return new ResourceLocation("drgnblckspr", "textures/particles/" + anim + (1 + field_70546_d / 3 % frames) + ".png");
	}

	@Override
	public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo info, float partialTicks) {
		Minecraft.func_71410_x().func_110434_K().func_110577_a(frame());
		// This is half the square's diagonal. With scale 2, grow 3 and half the life gone, it is 2
		// × (1 + 2 × 0.5) / 2 = 2.
		float size = scale * (1 + (grow - 1) * field_70546_d / field_70547_e) / 2;
		double angle = Math.toRadians(spin * field_70546_d);
		for (int corner = 0; corner < 4; corner++) {
			// Corners sit 45° off the spin angle and 90° apart, forming a square in the x-y plane
			// at the particle's z. Corners 0 to 3 get texture coordinates (0,0), (1,0), (1,1) and
			// (0,1).
			double a = angle + Math.PI / 4 + corner * Math.PI / 2;
			builder.func_225582_a_(field_187126_f + Math.cos(a) * size, field_187127_g + Math.sin(a) * size, field_187128_h)
					.func_227885_a_(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, field_82339_as)
					.func_225583_a_(corner == 1 || corner == 2 ? 1 : 0, corner / 2).func_181675_d();
		}
	}

	@Override
	public IParticleRenderType func_217558_b() {
		return IParticleRenderType.field_217606_e;
	}
}
