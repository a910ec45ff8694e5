// Stand-in for Minecraft net.minecraft.entity.player.ServerPlayerEntity: a player on the server; records the chat it receives.
package net.minecraft.entity.player;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;
	public ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);
	public final List<String> chat = new CopyOnWriteArrayList<>();

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name, UUID id, CompoundNBT persistentData) {
		super(world, name, id);
		field_71133_b = server;
		this.persistentData = persistentData;
	}

	public ServerWorld func_71121_q() {
		return (ServerWorld) field_70170_p;
	}

	@Override
	public void func_145747_a(ITextComponent message) {
		// Stores the plain text in chat, where the game sends a chat packet to the client.
		chat.add(message.getString());
	}
}
