// Stand-in for Minecraft net.minecraft.client.entity.player.AbstractClientPlayerEntity: a player as a client sees it (default skin, no cape or elytra info).
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
	public AbstractClientPlayerEntity(ClientWorld world, String name, UUID id) {
		super(world, name, id);
	}

	public boolean func_184833_s() {
		return false;
	}

	public ResourceLocation func_184834_t() {
		return null;
	}

	public boolean func_152122_n() {
		return false;
	}

	public ResourceLocation func_110303_q() {
		return null;
	}

	public String func_175154_l() {
		return "default";
	}
}
