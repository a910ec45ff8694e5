// Stand-in for Minecraft net.minecraft.particles.BasicParticleType: a particle kind without options.
package net.minecraft.particles;

public class BasicParticleType implements IParticleData {
}
