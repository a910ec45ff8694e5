// Stand-in for Minecraft net.minecraft.particles.ParticleTypes: vanilla particle kinds.
package net.minecraft.particles;

public class ParticleTypes {
	public static final BasicParticleType field_197612_e = new BasicParticleType();
	public static final BasicParticleType field_197627_t = new BasicParticleType();
}
