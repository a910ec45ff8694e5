/*
 * Syncs a player's race, form, progress and buff, keyed by player name. On a client, the four
 * values are stored in the proxy's per-name maps. On the server, a request is accepted only if the
 * race equals the stored race and the buff is -1 or the current buff. An accepted request has its
 * progress clamped to 0–100, is written to the sender's record, and is rebroadcast to all players
 * under the sender's own name. The form is forwarded as received rather than stored on the server.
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

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.main.Main;

public class PacketSendAppearance implements BiConsumer<PacketSendAppearance, PacketBuffer>, Function<PacketBuffer, PacketSendAppearance>{

	String name;
	int race;
	int form;
	/**
	 * prog is a byte on the wire, so it arrives as -128 to 127 before the server clamps it.
	 */
	byte prog;
	int buff;
	
	public PacketSendAppearance() {
		
	}
	
	public PacketSendAppearance(String name, int race, int form, byte prog, int buff) {
		this.name = name;
		this.race = race;
		this.form = form;
		this.prog = prog;
		this.buff = buff;
	}
	
	@Override
	public PacketSendAppearance apply(PacketBuffer t) {
		this.name = t.func_150789_c(32767);
		this.race = t.readInt();
		this.form = t.readInt();
		this.prog = t.readByte();
		this.buff = t.readInt();
		return this;
	}

	@Override
	public void accept(PacketSendAppearance t, PacketBuffer u) {
		u.func_180714_a(t.name);
		u.writeInt(t.race);
		u.writeInt(t.form);
		u.writeByte(t.prog);
		u.writeInt(t.buff);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketSendAppearance, Supplier<NetworkEvent.Context>>{

		@Override
		public void accept(PacketSendAppearance t, Supplier<NetworkEvent.Context> u) {
			u.get().enqueueWork(() -> {
				if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
					Main.getProxy().getRaceMap().put(t.name, t.race);
					Main.getProxy().getFormMap().put(t.name, t.form);
					// Progress is widened to int for the map.
					Main.getProxy().getProgMap().put(t.name, (int)t.prog);
					Main.getProxy().getBuffMap().put(t.name, t.buff);
				}
				if(u.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
					GamePlayer gp = PlayerManager.getPlayer(u.get().getSender().func_110124_au());
					// Race comes from the race screen and a buff from casting it: the client may only keep them, or drop the buff.
					if(t.race != RaceRegistry.findIndexFor(gp.getRace()) || t.buff != -1 && t.buff != SkillRegistry.findIndexFor(gp.getBuff())) return;
					// Example: a received -5 becomes 0, and 120 becomes 100.
					t.prog = (byte) Math.max(0, Math.min(100, t.prog));
					PlayerManager.getPlayer(u.get().getSender().func_110124_au()).setRace(RaceRegistry.getRace(t.race));
					PlayerManager.getPlayer(u.get().getSender().func_110124_au()).setProg(t.prog);
					PlayerManager.getPlayer(u.get().getSender().func_110124_au()).setBuff(SkillRegistry.getBuff(t.buff));
					// The sender's display name replaces the packet's name, so the rebroadcast
					// always describes the sender.
					for(ServerPlayerEntity p : u.get().getSender().field_71133_b.func_184103_al().func_181057_v()) {
						NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> p), new PacketSendAppearance(u.get().getSender().func_200200_C_().getString(), t.race, t.form, t.prog, t.buff));
					}
				}
			});
			u.get().setPacketHandled(true);
		}
		
	}
}
