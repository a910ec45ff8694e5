// Stand-in for Minecraft net.minecraft.server.management.PlayerList: logs players in and out, keeps their UUIDs and persistent NBT.
package net.minecraft.server.management;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.StandInHost;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayerEntity> players = new CopyOnWriteArrayList<>();
	/** Like the save folder: kept across servers of one run. */
	private static final Map<String, UUID> ids = new ConcurrentHashMap<>();
	private static final Map<UUID, CompoundNBT> saved = new ConcurrentHashMap<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	/** Logs a player in: same UUID instance and persistent NBT for a name each time; joins the overworld. */
	public ServerPlayerEntity connect(String name) {
		UUID id = ids.computeIfAbsent(name, n -> UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(StandardCharsets.UTF_8)));
		return join(new ServerPlayerEntity(server, server.func_71218_a(DimensionType.field_223227_a_), name, id, saved.computeIfAbsent(id, k -> new CompoundNBT())));
	}

	/** Posts PlayerLoggedOutEvent, then removes the player. */
	public void disconnect(ServerPlayerEntity p) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
		players.remove(p);
		p.field_70170_p.entities.remove(p);
	}

	/** A new player in the overworld in place of the dead one; posts PlayerRespawnEvent. */
	public ServerPlayerEntity respawn(ServerPlayerEntity old) {
		players.remove(old);
		old.field_70170_p.entities.remove(old);
		ServerPlayerEntity p = join(new ServerPlayerEntity(server, server.func_71218_a(DimensionType.field_223227_a_), old.func_200200_C_().getString(), old.func_110124_au(), old.getPersistentData()));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p));
		return p;
	}

	private ServerPlayerEntity join(ServerPlayerEntity p) {
		players.add(p);
		StandInHost.get().login(p);
		p.func_71121_q().func_217376_c(p);
		return p;
	}

	public List<ServerPlayerEntity> func_181057_v() {
		return players;
	}

	public ServerPlayerEntity func_177451_a(UUID id) {
		for (ServerPlayerEntity p : players) if (p.func_110124_au().equals(id)) return p;
		return null;
	}
}
