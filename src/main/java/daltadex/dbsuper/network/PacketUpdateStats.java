/*
 * Pushes a snapshot of fourteen player stats from server to client, where each value goes into the
 * matching proxy setter. The constructor parameters, apply and accept all use the same order, ki
 * first and atb last, as fourteen ints or 56 bytes. Adding a stat means changing all three, plus
 * the handler, in step.
 */
package daltadex.dbsuper.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.main.Proxy;

public class PacketUpdateStats implements BiConsumer<PacketUpdateStats, PacketBuffer>, Function<PacketBuffer, PacketUpdateStats>{

	/**
	 * Several fields feed setters with different names: kiStat sets max ki, hpStat max HP, release
	 * the power output and atb the attribute points.
	 */
	public int ki, kiStat, hp, hpStat, stamina, level, exp, genki, release, str, def, kipow, kidef, atb;
	
	public PacketUpdateStats() {
		
	}
	
	public PacketUpdateStats(int ki, int kiStat, int hp, int hpStat, int stamina, int level, int exp, int genki, int release, int str, int def, int kipow, int kidef, int atb) {
		this.ki = ki;
		this.kiStat = kiStat;
		this.hp = hp;
		this.hpStat = hpStat;
		this.stamina = stamina;
		this.level = level;
		this.exp = exp;
		this.genki = genki;
		this.release = release;
		this.str = str;
		this.def = def;
		this.kipow = kipow;
		this.kidef = kidef;
		this.atb = atb;
	}
	
	@Override
	public PacketUpdateStats apply(PacketBuffer t) {
		// The read order must mirror accept exactly; swapping two reads would store each value in
		// the other's field without any error.
		this.ki = t.readInt();
		this.kiStat = t.readInt();
		this.hp = t.readInt();
		this.hpStat = t.readInt();
		this.stamina = t.readInt();
		this.level = t.readInt();
		this.exp = t.readInt();
		this.genki = t.readInt();
		this.release = t.readInt();
		this.str = t.readInt();
		this.def = t.readInt();
		this.kipow = t.readInt();
		this.kidef = t.readInt();
		this.atb = t.readInt();
		return this;
	}

	@Override
	public void accept(PacketUpdateStats t, PacketBuffer u) {
		u.writeInt(t.ki);
		u.writeInt(t.kiStat);
		u.writeInt(t.hp);
		u.writeInt(t.hpStat);
		u.writeInt(t.stamina);
		u.writeInt(t.level);
		u.writeInt(t.exp);
		u.writeInt(t.genki);
		u.writeInt(t.release);
		u.writeInt(t.str);
		u.writeInt(t.def);
		u.writeInt(t.kipow);
		u.writeInt(t.kidef);
		u.writeInt(t.atb);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketUpdateStats, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketUpdateStats t, Supplier<NetworkEvent.Context> u) {
			// Only a client-bound packet updates the proxy; a server-bound one is just marked
			// handled.
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
				Proxy p = Main.getProxy();
				p.setKi(t.ki);
				p.setMaxKi(t.kiStat);
				p.setHp(t.hp);
				p.setMaxHP(t.hpStat);
				p.setStamina(t.stamina);
				p.setLevel(t.level);
				p.setExp(t.exp);
				p.setGenki(t.genki);
				p.setPowerOutput(t.release);
				p.setStrength(t.str);
				p.setDefense(t.def);
				p.setKiPower(t.kipow);
				p.setKiDefense(t.kidef);
				p.setAttributePoints(t.atb);
			}
			
			u.get().setPacketHandled(true);
		}
	}
}
