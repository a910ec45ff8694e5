// Stand-in for Minecraft net.minecraft.client.particle.Particle: position, age and alpha; expires at its max age.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.world.World;

public abstract class Particle {
	protected double field_187126_f, field_187127_g, field_187128_h;
	protected int field_70546_d, field_70547_e;
	protected float field_82339_as = 1;
	private boolean expired;

	protected Particle(World world, double x, double y, double z) {
		field_187126_f = x;
		field_187127_g = y;
		field_187128_h = z;
	}

	/**
	 * Only ages the particle here; Minecraft's tick also applies gravity and motion and moves it.
	 */
	public void func_189213_a() {
		if (field_70546_d++ >= field_70547_e) expired = true;
	}

	public boolean func_187113_k() {
		return !expired;
	}

	public abstract void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo camera, float partialTicks);

	public abstract IParticleRenderType func_217558_b();
}
