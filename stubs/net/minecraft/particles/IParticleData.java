// Stand-in for Minecraft net.minecraft.particles.IParticleData: a particle kind.
package net.minecraft.particles;

public interface IParticleData {
}
