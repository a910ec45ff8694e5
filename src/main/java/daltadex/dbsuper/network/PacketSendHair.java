/*
 * Syncs hair styles in both directions. A client sends its own style as a PlayerHair.compile()
 * string. The server stores the parsed style on that player's record and relays the same string,
 * tagged with the sender's display name, to every online player. Each client then parses it into a
 * PlayerHair and puts it in the proxy's hair map under that name.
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
import daltadex.dbsuper.main.PlayerHair;

public class PacketSendHair implements BiConsumer<PacketSendHair, PacketBuffer>, Function<PacketBuffer, PacketSendHair>{

	/**
	 * The owner's display name; the server ignores it and uses the name taken from the sending
	 * player instead.
	 */
	public String name;
	public String hair;
	
	public PacketSendHair() {
		
	}
	
	public PacketSendHair(String name, String hair) {
		this.name = name;
		this.hair = hair;
	}
	
	@Override
	public PacketSendHair apply(PacketBuffer t) {
		// Name, then hair string, each up to 32767 characters, in the order accept writes them.
		this.name = t.func_150789_c(32767);
		this.hair = t.func_150789_c(32767);
		return this;
	}

	@Override
	public void accept(PacketSendHair t, PacketBuffer u) {
		u.func_180714_a(t.name);
		u.func_180714_a(t.hair);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketSendHair, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketSendHair t, Supplier<NetworkEvent.Context> u) {
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
				// A later style for the same name overwrites the earlier entry.
				Main.getProxy().getHairMap().put(t.name, new PlayerHair(t.hair));
			}
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
				ServerPlayerEntity sender = u.get().getSender();
				String name = sender.func_200200_C_().getString();
				String hair = t.hair;
				// Parsing expects the compile() format, in which the colours come first and are
				// followed by five slash-separated piece groups.
				PlayerManager.getPlayer(sender.func_110124_au()).setHairStyle(new PlayerHair(hair));
				// The sender is among the recipients, so its own client also receives the style
				// back under its name.
				for(ServerPlayerEntity p : sender.field_71133_b.func_184103_al().func_181057_v()) {
					NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> p), new PacketSendHair(name, hair));
				}
			}
			
			u.get().setPacketHandled(true);
		}
	}
}
