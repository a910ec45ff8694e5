// Stand-in for Minecraft net.minecraft.entity.player.PlayerModelPart: the skin layers a player can show.
package net.minecraft.entity.player;

public enum PlayerModelPart {
	CAPE, JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT
}
