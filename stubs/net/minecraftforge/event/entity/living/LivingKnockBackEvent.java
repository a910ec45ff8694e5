// Stand-in for Forge net.minecraftforge.event.entity.living.LivingKnockBackEvent: a knockback about to happen; strength may change; cancelable.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

/**
 * Lacks the knockback direction ratios and settable attacker of Forge's event.
 */
public class LivingKnockBackEvent extends LivingEvent {
	private final Entity attacker;
	private float strength;

	public LivingKnockBackEvent(LivingEntity target, Entity attacker, float strength) {
		super(target);
		this.attacker = attacker;
		this.strength = strength;
	}

	public Entity getOriginalAttacker() {
		return attacker;
	}

	public float getStrength() {
		return strength;
	}

	public void setStrength(float strength) {
		this.strength = strength;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
