// Stand-in for Minecraft net.minecraft.network.play.ServerPlayNetHandler: a player's connection; a title lands in its chat.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.STitlePacket;

public class ServerPlayNetHandler {
	private final ServerPlayerEntity player;

	public ServerPlayNetHandler(ServerPlayerEntity player) {
		this.player = player;
	}

	public void func_147359_a(IPacket<?> packet) {
		if (packet instanceof STitlePacket t) player.chat.add(t.func_179805_b().getString());
	}
}
