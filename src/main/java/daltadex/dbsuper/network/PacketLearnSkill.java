/*
 * Lets a client ask the server to unlock a skill by its registry id. The server looks up the skill
 * and finds the branch of the player's race skill tree that holds it, and unlocks it only when
 * every condition holds. It then charges attribute points and sends the full updated skill id list
 * back in a PacketSendSkills. A failed request changes nothing and gets no reply.
 */
package daltadex.dbsuper.network;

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
import daltadex.dbsuper.common.Skill;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.common.SkillTree;

public class PacketLearnSkill implements BiConsumer<PacketLearnSkill, PacketBuffer>, Function<PacketBuffer, PacketLearnSkill>{

	/**
	 * The id passed to SkillRegistry.getSkill; the only field on the wire.
	 */
	public int skill;
	
	public PacketLearnSkill() {
		
	}
	
	public PacketLearnSkill(int skill) {
		this.skill = skill;
	}
	
	@Override
	public PacketLearnSkill apply(PacketBuffer t) {
		this.skill = t.readInt();
		return this;
	}

	@Override
	public void accept(PacketLearnSkill t, PacketBuffer u) {
		u.writeInt(t.skill);
	}
	
	public static Handler getHandler() {
		return new Handler();
	}
	
	public static class Handler implements BiConsumer<PacketLearnSkill, Supplier<NetworkEvent.Context>> {
		
		@Override
		public void accept(PacketLearnSkill t, Supplier<NetworkEvent.Context> u) {
			if(u.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
				ServerPlayerEntity p = u.get().getSender();
				GamePlayer gp = PlayerManager.getPlayer(p.func_110124_au());
				Skill s = SkillRegistry.getSkill(t.skill);
				SkillTree.Branch b = gp.getRace().getSkillTree().findBranchWith(s);
				// The checks run left to right and stop at the first failure, so a null branch
				// never reaches the branch lookups. Example: with unlock level 10 and cost 3, a
				// player at level 12 with 5 points passes, provided the skill is not yet owned and
				// its prerequisites are met.
				if(b != null && !gp.getUnlockedSkills().contains(s) && gp.getLevel() >= b.getUnlockLevel(s) && gp.getAttributePoints() >= b.getUnlockCost(s) && b.hasUnlockedPreReqs(s, gp)) {
					// Points are spent before the skill is added; in the example above, 5 becomes
					// 2.
					gp.addAttributePoints(-b.getUnlockCost(s));
					gp.addSkill(s);
					// The client learns of the unlock only through this reply.
					NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> p), new PacketSendSkills(gp.skills()));
				}
			}
			
			u.get().setPacketHandled(true);
		}
	}
}
