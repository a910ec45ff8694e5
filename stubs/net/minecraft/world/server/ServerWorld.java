// Stand-in for Minecraft net.minecraft.world.server.ServerWorld: a world of the server, sharing its WorldInfo.
package net.minecraft.world.server;

import java.util.stream.Stream;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.storage.WorldInfo;

public class ServerWorld extends World {
	private final MinecraftServer server;

	public ServerWorld(MinecraftServer server, WorldInfo info, DimensionType type) {
		super(type, false);
		this.server = server;
		this.info = info;
	}

	public Stream<Entity> getEntities() {
		return entities.stream();
	}

	@Override
	public MinecraftServer func_73046_m() {
		return server;
	}
}
