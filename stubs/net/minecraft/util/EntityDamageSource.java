// Stand-in for Minecraft net.minecraft.util.EntityDamageSource: damage dealt directly by one entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
	private final Entity source;

	public EntityDamageSource(String type, Entity source) {
		super(type);
		this.source = source;
	}

	@Override
	public Entity func_76346_g() {
		return source;
	}

	@Override
	public Entity func_76364_f() {
		return source;
	}
}
