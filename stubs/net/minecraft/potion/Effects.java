// Stand-in for Minecraft net.minecraft.potion.Effects: vanilla effects.
package net.minecraft.potion;

public class Effects {
	public static final Effect field_76421_d = new Effect();
}
