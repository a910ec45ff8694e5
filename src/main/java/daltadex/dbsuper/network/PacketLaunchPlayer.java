/*
 * Pushes the local player on the client by an amount the server chooses. Three doubles are encoded
 * in x, y, z order and, on arrival, added to the player's current motion vector, the same vector
 * PacketSpawnKi reads into mX, mY and mZ.
 */
package daltadex.dbsuper.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketLaunchPlayer implements BiConsumer<PacketLaunchPlayer, PacketBuffer>, Function<PacketBuffer, PacketLaunchPlayer>{

	/**
	 * Deltas added to the motion, not a replacement for it.
	 */
	public double dX, dY, dZ;
	
	public PacketLaunchPlayer() {
		
	}
	
	public PacketLaunchPlayer(double dX, double dY, double dZ) {
		this.dX = dX;
		this.dY = dY;
		this.dZ = dZ;
	}
	
	@Override
	public PacketLaunchPlayer apply(PacketBuffer t) {
		this.dX = t.readDouble();
		this.dY = t.readDouble();
		this.dZ = t.readDouble();
		return this;
	}

	@Override
	public void accept(PacketLaunchPlayer t, PacketBuffer u) {
		u.writeDouble(t.dX);
		u.writeDouble(t.dY);
		u.writeDouble(t.dZ);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketLaunchPlayer, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketLaunchPlayer t, Supplier<NetworkEvent.Context> u) {
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
				PlayerEntity p = Minecraft.func_71410_x().field_71439_g;
				// Adds component-wise and writes the sum back: motion (0, 0.1, 0) plus deltas (1,
				// 0.5, 0) becomes (1, 0.6, 0), so two packets in a row add up.
				p.func_213317_d(p.func_213322_ci().func_72441_c(t.dX, t.dY, t.dZ));
			}
			
			// A server-bound copy has no effect but is still marked handled.
			u.get().setPacketHandled(true);
		}
	}
}
