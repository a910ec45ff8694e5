/*
 * Asks the server to spend one attribute point on one of six stats. The class is its own codec:
 * accept writes the stat index as one int and apply reads it back. The nested Handler runs on
 * receipt, checks the direction, the sender's points and the index, then raises the stat and takes
 * the point.
 */
package daltadex.dbsuper.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;

public class PacketUpgradeStat implements BiConsumer<PacketUpgradeStat, PacketBuffer>, Function<PacketBuffer, PacketUpgradeStat>{

	// 0 hp, 1 strength, 2 defense, 3 ki power, 4 ki defense, 5 ki
	public int stat;
	
	public PacketUpgradeStat() {
		
	}
	
	public PacketUpgradeStat(int stat) {
		this.stat = stat;
	}
	
	@Override
	public PacketUpgradeStat apply(PacketBuffer t) {
		// Fills this instance from the single int that accept writes, then returns it.
		this.stat = t.readInt();
		return this;
	}

	@Override
	public void accept(PacketUpgradeStat t, PacketBuffer u) {
		u.writeInt(t.stat);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketUpgradeStat, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketUpgradeStat t, Supplier<NetworkEvent.Context> u) {
			// Only client-to-server packets change anything; any other direction falls through to
			// the handled flag.
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
				GamePlayer gp = PlayerManager.getPlayer(u.get().getSender().func_110124_au());
				// A player with no points, or an index outside 0 to 5, is left unchanged. With
				// index 3 and 2 points, base ki power rises by one and points drop to 1.
				if(gp.getAttributePoints() > 0 && t.stat >= 0 && t.stat <= 5) {
					switch(t.stat) {
					case 0: gp.setHPStat(gp.getHpStat() + 1); break;
					case 1: gp.setStrength(gp.getBaseStrength() + 1); break;
					case 2: gp.setDefense(gp.getBaseDefense() + 1); break;
					case 3: gp.setKiPower(gp.getBaseKiPower() + 1); break;
					case 4: gp.setKiDefense(gp.getBaseKiDefense() + 1); break;
					case 5: gp.setKiStat(gp.getKiStat() + 1); break;
					}
					gp.setAttributePoints(gp.getAttributePoints() - 1);
				}
			}
			
			u.get().setPacketHandled(true);
		}
	}
}
