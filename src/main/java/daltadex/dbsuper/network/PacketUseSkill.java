/*
 * Asks the server to cast a skill by its registry index. The sender must have at least the skill's
 * ki cost and stamina cost, and must have the skill unlocked. Costs are taken only when cast
 * returns true, so a cast that returns false costs nothing. Kaioken also plays the start sound at
 * the sender's position.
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
import daltadex.dbsuper.common.Skill;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.util.SoundsDBS;

public class PacketUseSkill implements BiConsumer<PacketUseSkill, PacketBuffer>, Function<PacketBuffer, PacketUseSkill>{
	
	public int skillID;
	
	public PacketUseSkill() {
		
	}
	
	public PacketUseSkill(int skillID) {
		this.skillID = skillID;
	}
	
	@Override
	public PacketUseSkill apply(PacketBuffer t) {
		this.skillID = t.readInt();
		return this;
	}

	@Override
	public void accept(PacketUseSkill t, PacketBuffer u) {
		u.writeInt(t.skillID);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketUseSkill, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketUseSkill t, Supplier<NetworkEvent.Context> u) {
			u.get().enqueueWork(() -> {
				if(u.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
					GamePlayer gp = PlayerManager.getPlayer(u.get().getSender().func_110124_au());
					Skill skill = SkillRegistry.getSkill(t.skillID);
					// Example: ki 50 against a cost of 50 passes and leaves 0 after a successful
					// cast, while a cost of 51 is refused.
					if(gp.getKi() >= skill.getKiCost() && gp.getStamina() >= skill.getStaCost() && gp.getUnlockedSkills().contains(skill)) {
						if(skill.cast(u.get().getSender(), gp)) {
							gp.addKi(-skill.getKiCost());
							gp.addStamina(-skill.getStaCost());
							// The sound is tied to Kaioken by identity with the registry constant.
							if(skill == SkillRegistry.KAIOKEN) u.get().getSender().field_70170_p.func_184133_a(null, u.get().getSender().func_180425_c(), SoundsDBS.START_CHARGE, SoundCategory.PLAYERS, 1.0F, 1.0F);
						}
					}
				}
				if(u.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
				
				}
			});
			u.get().setPacketHandled(true);
		}
	}
}
