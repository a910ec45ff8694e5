// Stand-in for Minecraft net.minecraft.client.particle.ParticleManager: keeps the live particles, ticks them, drops the expired.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class ParticleManager {
	public final List<Particle> particles = new ArrayList<>();

	public void func_78873_a(Particle particle) {
		particles.add(particle);
	}

	public void tick() {
		particles.removeIf(p -> {
			p.func_189213_a();
			return !p.func_187113_k();
		});
	}
}
