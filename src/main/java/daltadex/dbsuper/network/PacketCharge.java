/*
 * Relays a player's ki-charging state. A client sends a name and an action. The server plays the
 * start sound for action 1 or the loop sound for 2. For any positive action it also calls release,
 * adds ki, and echoes the same name and action to every online player. Clients keep a collection
 * of charging names on the proxy: action 0 removes the name, 1 adds it, and other values leave it
 * unchanged.
 */
package daltadex.dbsuper.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.util.SoundsDBS;

public class PacketCharge implements BiConsumer<PacketCharge, PacketBuffer>, Function<PacketBuffer, PacketCharge>{
	
	public String name;
	public byte action;
	
	public PacketCharge() {
		
	}
	
	public PacketCharge(String name, byte action) {
		this.name = name;
		this.action = action;
	}
	
	@Override
	public PacketCharge apply(PacketBuffer t) {
		// 32767 is the longest string the read will accept.
		this.name = t.func_150789_c(32767);
		this.action = t.readByte();
		return this;
	}
	
	@Override
	public void accept(PacketCharge t, PacketBuffer u) {
		u.func_180714_a(t.name);
		u.writeByte(t.action);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketCharge, Supplier<NetworkEvent.Context>>{

		@Override
		public void accept(PacketCharge t, Supplier<NetworkEvent.Context> u) {
			u.get().enqueueWork(() -> {
				if(u.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
					PlayerEntity player = u.get().getSender();
					Vec3d pos = player.func_174791_d();
					GamePlayer gp = PlayerManager.getPlayer(u.get().getSender().func_110124_au());
					if(t.action == 1) player.field_70170_p.func_184148_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, SoundsDBS.START_CHARGE, SoundCategory.PLAYERS, 1.0F, 1.0F);
					if(t.action == 2) player.field_70170_p.func_184148_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, SoundsDBS.CHARGE, SoundCategory.PLAYERS, 1.0F, 1.0F);
					// The gain is a 120th of max ki, but never less than 1. For example, max 6000
					// gives 50 per packet, and max 100 rounds down below 1, so it gives 1.
					if(t.action > 0) {
						gp.release();
						gp.addKi(Math.max(gp.getMaxKi() / 120, 1));
					}
					// The echo reuses the name from the packet and also goes back to the sender.
					for(ServerPlayerEntity spe : u.get().getSender().func_184102_h().func_184103_al().func_181057_v()) {
						NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> spe), new PacketCharge(t.name, t.action));
					}
				}
				if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
					switch(t.action) {
					case 0:
						if(Main.getProxy().getChargers().contains(t.name)) Main.getProxy().getChargers().remove(t.name);
						break;
					case 1:
						// The contains check keeps a name from being added twice.
						if(!Main.getProxy().getChargers().contains(t.name)) Main.getProxy().getChargers().add(t.name);
						break;
					}
				}
			});
			u.get().setPacketHandled(true);
		}
		
	}

}
