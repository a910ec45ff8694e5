/*
 * Makes a client spawn a copy of a server-side ki entity. The constructor snapshots the entity's
 * id, ki type, colour, scale, position and motion. accept and apply move these as three ints, a
 * float and six doubles, 64 bytes in one fixed order. The client handler rebuilds an EntityKi from
 * those values and adds it to its world under the same id.
 */
package daltadex.dbsuper.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

import daltadex.dbsuper.common.entity.EntityKi;
import daltadex.dbsuper.util.KiTypes;
import daltadex.dbsuper.util.Reference;

public class PacketSpawnKi implements BiConsumer<PacketSpawnKi, PacketBuffer>, Function<PacketBuffer, PacketSpawnKi>{

	public int id, type, color;
	public float scale;
	public double x, y, z, mX, mY, mZ;
	
	public PacketSpawnKi() {
		
	}
	
	public PacketSpawnKi(EntityKi k) {
		this.id = k.func_145782_y();
		// The type travels as its enum ordinal, so KiTypes must list its constants in the same
		// order on both sides.
		this.type = k.getKiType().ordinal();
		this.color = k.getColor();
		this.scale = k.getScale();
		// Position and motion are read once per component from the entity's vectors.
		this.x = k.func_213303_ch().field_72450_a;
		this.y = k.func_213303_ch().field_72448_b;
		this.z = k.func_213303_ch().field_72449_c;
		this.mX = k.func_213322_ci().field_72450_a;
		this.mY = k.func_213322_ci().field_72448_b;
		this.mZ = k.func_213322_ci().field_72449_c;
	}
	
	@Override
	public PacketSpawnKi apply(PacketBuffer t) {
		this.id = t.readInt();
		this.type = t.readInt();
		this.color = t.readInt();
		this.scale = t.readFloat();
		this.x = t.readDouble();
		this.y = t.readDouble();
		this.z = t.readDouble();
		this.mX = t.readDouble();
		this.mY = t.readDouble();
		this.mZ = t.readDouble();
		return this;
	}

	@Override
	public void accept(PacketSpawnKi t, PacketBuffer u) {
		u.writeInt(t.id);
		u.writeInt(t.type);
		u.writeInt(t.color);
		u.writeFloat(t.scale);
		u.writeDouble(t.x);
		u.writeDouble(t.y);
		u.writeDouble(t.z);
		u.writeDouble(t.mX);
		u.writeDouble(t.mY);
		u.writeDouble(t.mZ);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketSpawnKi, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketSpawnKi t, Supplier<NetworkEvent.Context> u) {
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
				// Built in the client's current world with the Reference.KI type.
				EntityKi k = new EntityKi(Reference.KI, Minecraft.func_71410_x().field_71441_e);
				// Indexes KiTypes by the received ordinal; an ordinal of 2 picks the third
				// constant.
				k.setKiType(KiTypes.values()[t.type]);
				// setFixedColor receives the colour that getColor returned on the server.
				k.setFixedColor(t.color);
				k.setScale(t.scale);
				k.func_70107_b(t.x, t.y, t.z);
				k.func_213293_j(t.mX, t.mY, t.mZ);
				// Reusing the server's id lets both sides refer to this entity by the same number.
				Minecraft.func_71410_x().field_71441_e.func_217411_a(t.id, k);
			}
			
			u.get().setPacketHandled(true);
		}
	}
}
