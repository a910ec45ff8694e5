/*
 * Checks player state held in GamePlayer through a StandInHost. It covers persistence across a
 * disconnect and reconnect, form multipliers and ki drain, Kaioken stacking and its sync to the
 * client buff map, and the ordering rules of race skill trees. Every test starts its own host and
 * looks up the GamePlayer by the connected player's UUID through PlayerManager.
 */
package daltadex.dbsuper.common;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.StandInHost;

import org.junit.jupiter.api.Test;

import daltadex.dbsuper.main.Main;

class PlayerStateTest {

	/**
	 * Returns null once the player has disconnected, as the first test relies on.
	 */
	static GamePlayer gp(ServerPlayerEntity p) {
		return PlayerManager.getPlayer(p.func_110124_au());
	}

	@Test
	void savedDataSurvivesLogOutAndIn() {
		StandInHost h = StandInHost.start(false);
		ServerPlayerEntity p = h.connect("Relog");
		GamePlayer gp = gp(p);
		gp.setRace(RaceRegistry.SAIYAN);
		gp.setStrength(42);
		gp.addGenki(50);
		gp.addSkill(SkillRegistry.KAIOKEN);
		gp.addPermission("dbsuper.worldmanage");
		gp.getHairStyle().setColor(0x123456);
		// Single elements of the front and back hair arrays are changed so that the reload checks
		// per-element values as well as the compiled string.
		gp.getHairStyle().getFront()[3].rotX = 0.1234567f;
		gp.getHairStyle().getBack()[0].hidden = 1;
		String hair = gp.getHairStyle().compile();
		h.disconnect(p);
		// Disconnecting must drop the in-memory record, so the values read after reconnecting come
		// from saved data.
		assertNull(PlayerManager.getPlayer(p.func_110124_au()));

		gp = gp(h.connect("Relog"));
		assertSame(RaceRegistry.SAIYAN, gp.getRace());
		assertEquals(42, gp.getBaseStrength());
		assertEquals(50, gp.getGenki());
		assertEquals(List.of(SkillRegistry.KAIOKEN), gp.getUnlockedSkills());
		assertEquals(List.of("dbsuper.worldmanage"), gp.getPermissions());
		assertEquals(hair, gp.getHairStyle().compile());
		assertEquals(0x123456, gp.getHairStyle().getColor());
		assertEquals(0.1234567f, gp.getHairStyle().getFront()[3].rotX);
		assertEquals(1, gp.getHairStyle().getBack()[0].hidden);
	}

	@Test
	void formRaisesStatsDrainsKiAndDropsOnLowGenki() {
		StandInHost h = StandInHost.start(false);
		GamePlayer gp = gp(h.connect("Former"));
		gp.addGenki(1000);
		int str = gp.getStrength(), ki = gp.getKi();
		gp.setForm(RaceRegistry.SUPER_SAIYAN_3);
		// Super Saiyan 3 is expected to multiply strength by 6.
		assertEquals(str * 6, gp.getStrength());
		h.tick();
		int drained = ki - gp.getKi();
		// A positive drain that divides by 6 fits a per-tick ki cost scaled by the same factor of
		// 6.
		assertTrue(drained > 0 && drained % 6 == 0, "drained " + drained);
		assertSame(RaceRegistry.SUPER_SAIYAN_3, gp.getForm());
		// Removing 1000 genki leaves too little to hold the form, so the next tick must end the
		// form and restore the unscaled strength.
		gp.depGenki(1000);
		h.tick();
		assertNull(gp.getForm());
		assertEquals(str, gp.getStrength());
	}

	@Test
	void kaiokenSetsItsBuffAndStacksWithAForm() {
		StandInHost h = StandInHost.start(false);
		ServerPlayerEntity p = h.connect("Kaio");
		GamePlayer gp = gp(p);
		gp.addGenki(1000);
		gp.setForm(RaceRegistry.SUPER_SAIYAN);
		assertTrue(SkillRegistry.KAIOKEN.cast(p, gp));
		// Kaioken is cast twice and both casts must succeed. The buff is still expected to be
		// KAIOKEN_BUFF afterwards.
		assertTrue(SkillRegistry.KAIOKEN.cast(p, gp));
		assertSame(SkillRegistry.KAIOKEN_BUFF, gp.getBuff());
		// The expected 4.5 is the product 1.5 × 3, so the buff multiplies the form's factor
		// instead of replacing it.
		assertEquals(1.5 * 3, gp.getMultiplier());
		assertEquals(Color.RED.getRGB(), gp.getBuff().getColor());
		// every client was told: the local one keeps it across its own appearance echoes
		h.tick(3);
		// The client buff map stores the buff's registry index under the player name.
		assertEquals(SkillRegistry.findIndexFor(SkillRegistry.KAIOKEN_BUFF), Main.getProxy().getBuffMap().get("Kaio"));
		assertSame(SkillRegistry.KAIOKEN_BUFF, gp.getBuff());
	}

	@Test
	void learnPathRules() {
		StandInHost h = StandInHost.start(false);
		ServerPlayerEntity p = h.connect("Learner");
		GamePlayer gp = gp(p);
		// Index -1 maps to no buff, and a null skill maps back to -1, which is how the tests
		// encode "none".
		assertNull(SkillRegistry.getBuff(-1));
		assertEquals(-1, SkillRegistry.findIndexFor((Skill) null));
		// each race's "Forms" branch awakens its forms in order, each later one dearer
		for(int r = 0; r < 7; r++) {
			Race race = RaceRegistry.getRace(r);
			SkillTree.Branch forms = race.getSkillTree().getBranch("Forms");
			assertEquals(race.transformations.size(), forms.getSkillCount());
			for(int i = 0; i < forms.getSkillCount(); i++) {
				assertSame(RaceRegistry.getTransformation(race.getTransformation(i)), forms.getSkill(i).getAwakening());
				// Each later form must need both a strictly higher level and a strictly higher
				// cost, for example level 5 after level 3, never an equal value.
				if(i > 0) assertTrue(forms.getUnlockLevel(i) > forms.getUnlockLevel(i - 1) && forms.getUnlockCost(i) > forms.getUnlockCost(i - 1));
			}
		}
		SkillTree tree = gp.getRace().getSkillTree();
		Skill first = tree.getBranch("Forms").getSkill(0), second = tree.getBranch("Forms").getSkill(1);
		assertSame(RaceRegistry.SUPER_HUMAN, first.getAwakening());
		// The first form skill is not in the player's skills yet, and casting it is expected to
		// fail.
		assertFalse(first.cast(p, gp));
		SkillTree.Branch b = tree.findBranchWith(second);
		// The first skill has no prerequisites. The second skill's prerequisites are met only once
		// the first has been added.
		assertTrue(b.hasUnlockedPreReqs(first, gp));
		assertFalse(b.hasUnlockedPreReqs(second, gp));
		gp.addSkill(first);
		assertTrue(b.hasUnlockedPreReqs(second, gp));
		assertTrue(b.getUnlockLevel(second) > gp.getLevel());
		SkillTree.Branch t = tree.findBranchWith(SkillRegistry.SUPER_KAMEHAMEHA);
		assertFalse(t.hasUnlockedPreReqs(SkillRegistry.SUPER_KAMEHAMEHA, gp));
		assertTrue(t.getUnlockCost(SkillRegistry.SUPER_KAMEHAMEHA) > t.getUnlockCost(SkillRegistry.KAIOKEN));
	}
}
