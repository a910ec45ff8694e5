// Stand-in for Minecraft net.minecraft.client.GameSettings: the one option the mod reads.
package net.minecraft.client;

public class GameSettings {
	public boolean field_74330_P;
}
