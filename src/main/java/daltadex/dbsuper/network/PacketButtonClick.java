/*
 * Carries a GUI button press from client to server as a button id, a page index and a screen id.
 * The encoder writes byte, int, byte, and the decoder reads them in that same order, so both must
 * change together. On the server, a button id of 1 or less on screen 0 sets the sender's race from
 * the page index and picks a hair colour by race. It then pushes the new appearance and hair to
 * every online player. Button 2 on screen 2 completes the sender's setup.
 */
package daltadex.dbsuper.network;

import java.awt.Color;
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

public class PacketButtonClick implements BiConsumer<PacketButtonClick, PacketBuffer>, Function<PacketBuffer, PacketButtonClick>{

	public byte buttonID;
	/**
	 * On screen 0 this page index doubles as the race index passed to RaceRegistry.
	 */
	public int pageID;
	public byte guiId;
	
	/**
	 * The no-argument form lets the channel hold an instance before any data arrives.
	 */
	public PacketButtonClick() {
		
	}
	
	public PacketButtonClick(byte buttonId, int pageID, byte guiId) {
		this.buttonID = buttonId;
		this.pageID = pageID;
		this.guiId = guiId;
	}
	
	@Override
	public PacketButtonClick apply(PacketBuffer t) {
		this.buttonID = t.readByte();
		this.pageID = t.readInt();
		this.guiId = t.readByte();
		System.out.println(pageID);
		return this;
	}

	@Override
	public void accept(PacketButtonClick t, PacketBuffer u) {
		u.writeByte(t.buttonID);
		u.writeInt(t.pageID);
		u.writeByte(t.guiId);
	}

	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketButtonClick, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketButtonClick t, Supplier<NetworkEvent.Context> u) {
			// Handlers run on the network thread, so the game changes are queued for the main
			// thread; the direction decides which branch runs.
			u.get().enqueueWork(() -> {
				if(u.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
				
					if(t.guiId == 0) {
						// Any id of 1 or less takes this path, negative bytes included.
						if(t.buttonID <= 1) {
							System.out.println(RaceRegistry.getRace(t.pageID).getLabel());
							PlayerManager.getPlayer(u.get().getSender().func_110124_au()).setRace(RaceRegistry.getRace(t.pageID));
							GamePlayer gp = PlayerManager.getPlayer(u.get().getSender().func_110124_au());
							// Saiyan, Human and Half-Saiyan get black hair; every other race gets
							// white.
							if(RaceRegistry.getRace(t.pageID) == RaceRegistry.SAIYAN || RaceRegistry.getRace(t.pageID) == RaceRegistry.HUMAN || RaceRegistry.getRace(t.pageID) == RaceRegistry.HALF_SAIYAN) gp.getHairStyle().setColor(Color.BLACK.getRGB());
							else gp.getHairStyle().setColor(Color.WHITE.getRGB());
							// Every online player, the sender included, gets one appearance packet
							// and one hair packet. The appearance packet carries progress 0 and
							// buff -1, so clients record those values for this player.
							for(ServerPlayerEntity p : u.get().getSender().field_71133_b.func_184103_al().func_181057_v()) {
								NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> p), new PacketSendAppearance(u.get().getSender().func_200200_C_().getString(), RaceRegistry.findIndexFor(gp.getRace()), RaceRegistry.findIndexFor(gp.getForm()), (byte)0, -1));
								NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> p), new PacketSendHair(u.get().getSender().func_200200_C_().getString(), gp.getHairStyle().compile()));
							}
						}
						if(t.buttonID == 2) {
						
						}
					}
					if(t.guiId == 2) {
						if(t.buttonID == 2) {
							GamePlayer gp = PlayerManager.getPlayer(u.get().getSender().func_110124_au());
							gp.completeSetup();
						}
					}
				}
			});
			// The packet is marked handled at once; the queued work runs later on the main thread.
			u.get().setPacketHandled(true);
		}
	}
}
