// Stand-in for Minecraft net.minecraft.server.MinecraftServer: one world per dimension type, the player list, commands, ticks, queued tasks, saves.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer implements Executor {
	private final Map<DimensionType, ServerWorld> worlds = new LinkedHashMap<>();
	private final PlayerList players = new PlayerList(this);
	private final CommandDispatcher<CommandSource> commands = new CommandDispatcher<>();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	/** Makes the worlds and posts WorldEvent.Load for each. */
	public MinecraftServer(boolean dedicated) {
		WorldInfo info = new WorldInfo();
		for (DimensionType type : DimensionType.func_212681_b()) worlds.put(type, new ServerWorld(this, info, type));
		for (ServerWorld w : worlds.values()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(w));
	}

	public ServerWorld func_71218_a(DimensionType type) {
		return worlds.get(type);
	}

	public Iterable<ServerWorld> func_212370_w() {
		return worlds.values();
	}

	public PlayerList func_184103_al() {
		return players;
	}

	public CommandDispatcher<CommandSource> getCommandDispatcher() {
		return commands;
	}

	/** Queues a task from any thread for the server thread, which runs it at its next tick. */
	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Runs the queued tasks, as the server does between ticks, then one tick of every world: each entity ticks, a player's tick posting PlayerTickEvent START and END. */
	public void tick() {
		for (Runnable r; (r = tasks.poll()) != null;) r.run();
		for (ServerWorld w : worlds.values()) w.tick();
	}

	/** Posts WorldEvent.Save for each world, then WorldEvent.Load as on reload. */
	public void save() {
		for (ServerWorld w : worlds.values()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(w));
		for (ServerWorld w : worlds.values()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(w));
	}
}
