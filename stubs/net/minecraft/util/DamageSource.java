// Stand-in for Minecraft net.minecraft.util.DamageSource: the kind of damage and who dealt it (nobody here).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class DamageSource {
	public static final DamageSource field_76379_h = new DamageSource("fall");
	private final String type;

	public DamageSource(String type) {
		this.type = type;
	}

	public Entity func_76346_g() {
		return null;
	}

	public Entity func_76364_f() {
		return null;
	}

	public String func_76355_l() {
		return type;
	}

	/**
	 * Gives a plain "name died" here; Minecraft builds a translated death.attack message.
	 */
	public ITextComponent func_151519_b(LivingEntity entity) {
		return new StringTextComponent(entity.func_200200_C_().getString() + " died");
	}
}
