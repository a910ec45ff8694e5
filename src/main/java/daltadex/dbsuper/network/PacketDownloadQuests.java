/*
 * Moves a player's quest log from server to client. The client sends the packet empty as a
 * request. The server handler answers with a new instance built from that player's quests, and the
 * client handler hands the decoded list to the proxy. Each quest goes over the wire as a name, a
 * description and a map of task-name to task-value strings, and accept and apply must keep the
 * same field order.
 */
package daltadex.dbsuper.network;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

import daltadex.dbsuper.client.ClientQuest;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.quests.Quest;

public class PacketDownloadQuests implements BiConsumer<PacketDownloadQuests, PacketBuffer>, Function<PacketBuffer, PacketDownloadQuests>{

	// Empty in a request to the server, the quest log in the answer.
	public List<ClientQuest> quests = new ArrayList<ClientQuest>();
	
	/**
	 * Used to build the empty request and, through apply, as the decoding target.
	 */
	public PacketDownloadQuests() {
		
	}
	
	/**
	 * Converts server quests into ClientQuest entries. Each task map takes its keys and string
	 * values from the compound that saveQuestDataDL returns, in the compound's key order, which
	 * the LinkedHashMap preserves.
	 */
	public PacketDownloadQuests(List<Quest> ql) {
		for(Quest q : ql) {
			CompoundNBT data = q.saveQuestDataDL();
			Map<String, String> tasks = new LinkedHashMap<String, String>();
			for(String s : data.func_150296_c()) tasks.put(s, data.func_74779_i(s));
			quests.add(new ClientQuest(q.getName(), q.getDescription(), tasks));
		}
	}
	
	@Override
	public PacketDownloadQuests apply(PacketBuffer t) {
		// Starts a new list so that a reused instance does not keep quests from an earlier decode.
		this.quests = new ArrayList<ClientQuest>();
		// Layout: the quest count, then per quest the name, description, task count and that many
		// key-value string pairs. One quest with two tasks reads int 1, two strings, int 2, four
		// strings. Each string is limited to 32767 characters.
		for(int i = t.readInt(); i > 0; i--) {
			String name = t.func_150789_c(32767);
			String desc = t.func_150789_c(32767);
			Map<String, String> tasks = new LinkedHashMap<String, String>();
			for(int j = t.readInt(); j > 0; j--) tasks.put(t.func_150789_c(32767), t.func_150789_c(32767));
			quests.add(new ClientQuest(name, desc, tasks));
		}
		return this;
	}

	@Override
	public void accept(PacketDownloadQuests t, PacketBuffer u) {
		// Writes the fields of t, not this, matching the layout apply reads.
		u.writeInt(t.quests.size());
		for(ClientQuest q : t.quests) {
			u.func_180714_a(q.getName());
			u.func_180714_a(q.getDescription());
			u.writeInt(q.getTasks().size());
			for(Map.Entry<String, String> e : q.getTasks().entrySet()) {
				u.func_180714_a(e.getKey());
				u.func_180714_a(e.getValue());
			}
		}
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketDownloadQuests, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketDownloadQuests t, Supplier<NetworkEvent.Context> u) {
			// To the server it is a request: the sender gets its quest log back.
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
				ServerPlayerEntity p = u.get().getSender();
				// The reply goes only to the requesting player.
				NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> p), new PacketDownloadQuests(PlayerManager.getPlayer(p.func_110124_au()).getQuests()));
			}
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
				// Replaces the client's quest list with the decoded one.
				Main.getProxy().setQuests(t.quests);
			}
			
			u.get().setPacketHandled(true);
		}
	}
}
