// Stand-in for Minecraft net.minecraft.potion.EffectInstance: an effect with duration and level.
package net.minecraft.potion;

public class EffectInstance {
	public EffectInstance(Effect effect, int duration, int amplifier) {
	}
}
