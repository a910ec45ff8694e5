// Stand-in for Minecraft net.minecraft.entity.player.PlayerAbilities: a player's flying state.
package net.minecraft.entity.player;

public class PlayerAbilities {
	public boolean field_75100_b;
}
