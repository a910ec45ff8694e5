/*
 * Carries a player's unlocked skill ids. An empty packet sent to the server asks for the list, and
 * the server replies with one filled from the player's record; PacketLearnSkill also sends one
 * after an unlock. On the client, the ids go to the proxy through setSkills.
 */
package daltadex.dbsuper.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.main.Main;

public class PacketSendSkills implements BiConsumer<PacketSendSkills, PacketBuffer>, Function<PacketBuffer, PacketSendSkills>{

	/**
	 * Length-prefixed on the wire: ids {4, 7} encode as the ints 2, 4, 7.
	 */
	public int[] skills;
	
	public PacketSendSkills() {
		
	}
	
	public PacketSendSkills(int[] skills) {
		this.skills = skills;
	}
	
	@Override
	public PacketSendSkills apply(PacketBuffer t) {
		// The count sizes the array, so a count of zero yields an empty array and no further
		// reads.
		this.skills = new int[t.readInt()];
		for(int i = 0; i < skills.length; i++) skills[i] = t.readInt();
		return this;
	}

	@Override
	public void accept(PacketSendSkills t, PacketBuffer u) {
		u.writeInt(t.skills.length);
		for(int i : t.skills) u.writeInt(i);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketSendSkills, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketSendSkills t, Supplier<NetworkEvent.Context> u) {
			// To the server it is a request: the sender gets its unlocked skill ids back.
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
				ServerPlayerEntity p = u.get().getSender();
				// The reply goes only to the requesting player and carries every unlocked id.
				NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> p), new PacketSendSkills(PlayerManager.getPlayer(p.func_110124_au()).skills()));
			}
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
				// Replaces the client's skill list with these ids.
				Main.getProxy().setSkills(t.skills);
			}
			
			u.get().setPacketHandled(true);
		}
	}
}
