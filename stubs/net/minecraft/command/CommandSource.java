// Stand-in for Minecraft net.minecraft.command.CommandSource: who runs a command (a player, with op level 4 as in single-player).
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandSource {
	private final Entity entity;

	public CommandSource(Entity entity) {
		this.entity = entity;
	}

	public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
		if (entity instanceof ServerPlayerEntity p) return p;
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	public void func_197030_a(ITextComponent message, boolean allowLogging) {
		entity.func_145747_a(message);
	}

	public void func_197021_a(ITextComponent message) {
		entity.func_145747_a(message);
	}

	/**
	 * Grants any level up to 4 here; Minecraft's compares against the source's own permission
	 * level.
	 */
	public boolean func_197034_c(int level) {
		return level <= 4;
	}

	public ServerWorld func_197023_e() {
		return (ServerWorld) entity.field_70170_p;
	}
}
