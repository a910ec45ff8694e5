/*
 * Asks a client to draw one of the CustomParticle effects at a point. The position is sent as
 * three doubles and the particle as its enum ordinal, 28 bytes in all. The client handler passes
 * them to PlayerRenderHandler.drawParticle in its current world.
 */
package daltadex.dbsuper.network;

import java.awt.Color;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

import daltadex.dbsuper.client.PlayerRenderHandler;
import daltadex.dbsuper.util.CustomParticle;

public class PacketSpawnParticle implements BiConsumer<PacketSpawnParticle, PacketBuffer>, Function<PacketBuffer, PacketSpawnParticle>{

	public double x, y, z;
	/**
	 * Goes over the wire as ordinal(), so CustomParticle's constant order must match on both ends.
	 */
	public CustomParticle particle;
	
	public PacketSpawnParticle() {
		
	}
	
	public PacketSpawnParticle(Vec3d pos, CustomParticle particle) {
		this.x = pos.field_72450_a;
		this.y = pos.field_72448_b;
		this.z = pos.field_72449_c;
		this.particle = particle;
	}
	
	@Override
	public PacketSpawnParticle apply(PacketBuffer t) {
		this.x = t.readDouble();
		this.y = t.readDouble();
		this.z = t.readDouble();
		// Decoding indexes values() with the received int; ordinal 0 gives the first constant.
		this.particle = CustomParticle.values()[t.readInt()];
		return this;
	}

	@Override
	public void accept(PacketSpawnParticle t, PacketBuffer u) {
		u.writeDouble(t.x);
		u.writeDouble(t.y);
		u.writeDouble(t.z);
		u.writeInt(t.particle.ordinal());
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketSpawnParticle, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketSpawnParticle t, Supplier<NetworkEvent.Context> u) {
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
				// The remaining arguments are fixed at 0 and white, so the packet cannot choose a
				// colour.
				PlayerRenderHandler.drawParticle(Minecraft.func_71410_x().field_71441_e, t.x, t.y, t.z, t.particle, 0, Color.WHITE.getRGB());
			}
			
			u.get().setPacketHandled(true);
		}
	}
}
