// Stand-in for Minecraft net.minecraft.client.entity.player.ClientPlayerEntity: the local client's player.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
	public ClientPlayerEntity(ClientWorld world, String name, UUID id) {
		super(world, name, id);
	}
}
