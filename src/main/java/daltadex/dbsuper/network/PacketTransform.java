/*
 * Asks the server to switch the sender's form by index, or to revert with a negative index. A
 * non-negative index needs progress of at least 100 and some unlocked skill whose awakening maps
 * to that index; otherwise the packet is dropped. Entering a form while in none plays the start
 * sound. Reverting sets release to 0.
 */
package daltadex.dbsuper.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.util.SoundsDBS;

public class PacketTransform implements BiConsumer<PacketTransform, PacketBuffer>, Function<PacketBuffer, PacketTransform>{
	
	public String name;
	public int formID;
	
	public PacketTransform() {
		
	}
	
	public PacketTransform(String name, int formID) {
		this.name = name;
		this.formID = formID;
	}
	
	@Override
	public PacketTransform apply(PacketBuffer t) {
		this.name = t.func_150789_c(32767);
		this.formID = t.readInt();
		return this;
	}

	@Override
	public void accept(PacketTransform t, PacketBuffer u) {
		u.func_180714_a(t.name);
		u.writeInt(t.formID);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketTransform, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketTransform t, Supplier<NetworkEvent.Context> u) {
			u.get().enqueueWork(() -> {
				if(u.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) { 
					GamePlayer gp = PlayerManager.getPlayer(u.get().getSender().func_110124_au());
					// A form takes full progress and an unlocked skill that awakens it; -1 reverts.
					if(t.formID > -1 && (gp.getProg() < 100 || gp.getUnlockedSkills().stream().noneMatch(s -> RaceRegistry.findIndexFor(s.getAwakening()) == t.formID))) return;
					if(t.formID > -1) {
						// The sound plays only when leaving no form, not when moving between
						// forms.
						if(gp.getForm() == null) {
							u.get().getSender().field_70170_p.func_184133_a(null, u.get().getSender().func_180425_c(), SoundsDBS.START_CHARGE, SoundCategory.PLAYERS, 1.0F, 1.0F);
						}
					}
					// Example: formID -1 passes the check, sets the form looked up for -1, and the
					// next line zeroes release.
					gp.setForm(RaceRegistry.getTransformation(t.formID));
					if(t.formID < 0) gp.setRelease(0);
				}
				if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
				
				}
			});
			u.get().setPacketHandled(true);
		}
	}
}
