// Stand-in for Minecraft net.minecraft.client.particle.IParticleRenderType: how a particle is batched; only CUSTOM here.
package net.minecraft.client.particle;

public interface IParticleRenderType {
	IParticleRenderType field_217606_e = new IParticleRenderType() {
	};
}
