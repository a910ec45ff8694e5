/*
 * Tells a client to open one of the mod's screens: the server writes a single int id, and the
 * client handler passes it to GuiManager.openGui. A copy sent the other way is only marked
 * handled.
 */
package daltadex.dbsuper.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

import daltadex.dbsuper.client.gui.GuiManager;

public class PacketOpenGui implements BiConsumer<PacketOpenGui, PacketBuffer>, Function<PacketBuffer, PacketOpenGui>{

	/**
	 * The screen id as GuiManager understands it; four bytes on the wire.
	 */
	public int guiId;
	
	public PacketOpenGui() {
		
	}
	
	public PacketOpenGui(int guiId) {
		this.guiId = guiId;
	}
	
	@Override
	public PacketOpenGui apply(PacketBuffer t) {
		this.guiId = t.readInt();
		return this;
	}

	@Override
	public void accept(PacketOpenGui t, PacketBuffer u) {
		u.writeInt(t.guiId);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketOpenGui, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketOpenGui t, Supplier<NetworkEvent.Context> u) {
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
				GuiManager.openGui(t.guiId);
			}
			
			u.get().setPacketHandled(true);
		}
	}
}
