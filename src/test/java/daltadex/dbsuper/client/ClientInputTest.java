/*
 * Drives a client StandInHost through key presses, clicks, ticks and rendered frames, then checks
 * the effects on the player's GamePlayer and on the proxy's client state. Each test joins a newly
 * named player through join, which asserts that the race screen opened and can confirm the default
 * race. tap is a press followed by a release, and drawn renders one frame and returns the strings
 * the font recorded.
 */
package daltadex.dbsuper.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.StandInHost;

import daltadex.dbsuper.client.gui.RaceSelectGUI;
import daltadex.dbsuper.client.gui.StatsGUI;
import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.Skill;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.common.entity.EntityKingKai;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.main.Proxy;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.util.DBSKeyBindings;
import daltadex.dbsuper.util.Reference;

/** Keys, ticks and clicks as the host delivers them, through PlayerRenderHandler and the mod's screens. */
class ClientInputTest {
	/**
	 * JUnit builds a new instance per test method, so each test starts its own host.
	 */
	StandInHost h = StandInHost.start(false);
	Minecraft mc = Minecraft.func_71410_x();
	Proxy proxy = Main.getProxy();
	ServerPlayerEntity sp;
	GamePlayer gp;

	/** A new player; the race screen opens at join; confirm takes the shown race (page 0, Majin). */
	void join(String name, boolean confirm) {
		sp = h.connect(name);
		gp = PlayerManager.getPlayer(sp.func_110124_au());
		assertTrue(mc.field_71462_r instanceof RaceSelectGUI);
		if (confirm) mc.click("Confirm");
		h.tick();
	}

	void tap(KeyBinding k) {
		mc.press(k);
		mc.release(k);
	}

	List<String> drawn() {
		mc.renderFrame();
		return mc.field_71466_p.drawn;
	}

	@Test
	void raceScreenPagesRacesAndConfirmEndsDamageImmunity() {
		join("Kakarot", false);
		// Before the race is confirmed, damage leaves HP unchanged.
		int hp = gp.getHp();
		sp.func_70097_a(new DamageSource("generic"), 5);
		assertEquals(hp, gp.getHp());
		mc.click(">");
		// One step right from page 0 selects Half-Saiyan, which the proxy's race map shows as 1.
		assertSame(RaceRegistry.HALF_SAIYAN, gp.getRace());
		assertEquals(1, proxy.getRaceMap().get("Kakarot"));
		mc.click("<");
		mc.click("<");
		// Two steps left from page 1 end on Bio-Android.
		assertTrue(drawn().contains("Bio-Android"));
		mc.click("Confirm");
		assertNull(mc.field_71462_r);
		assertTrue(gp.isSetupComplete());
		assertSame(RaceRegistry.BIO_ANDROID, gp.getRace());
		h.tick(20);
		hp = gp.getHp();
		sp.func_70097_a(new DamageSource("generic"), 5);
		// After confirming, the same 5 damage now lowers HP by exactly 5.
		assertEquals(hp - 5, gp.getHp());
	}

	@Test
	void chargingRaisesReleaseAndKiWhileTheClientShowsTheCharger() {
		join("Raditz", true);
		// Spends ki first so the rise from charging can be seen.
		gp.addKi(-100);
		int ki = gp.getKi();
		mc.press(DBSKeyBindings.charge);
		assertTrue(proxy.getChargers().contains("Raditz"));
		h.tick(20);
		// While the key is held, the client lists the player as a charger and has built aura
		// entries for them.
		assertFalse(LayerDBS.auras.get("Raditz").isEmpty());
		mc.release(DBSKeyBindings.charge);
		assertFalse(proxy.getChargers().contains("Raditz"));
		assertEquals(10, gp.getRelease()); // Majin ki power caps it
		assertTrue(gp.getKi() > ki);
	}

	@Test
	void statsScreenSpendsLearnsAndFillsSlotsThenSkillIsCastAndFormTaken() {
		join("Gohan", true);
		proxy.getSkillSlots().clear();
		gp.addExp(700); // level 5, 12 points
		h.tick(40);
		tap(DBSKeyBindings.menu);
		assertTrue(mc.field_71462_r instanceof StatsGUI);
		int str = gp.getBaseStrength();
		mc.click("+Strength");
		assertEquals(str + 1, gp.getBaseStrength());
		mc.click("Fit Mode");
		mc.click("Kaio-Ken");
		// Of the 12 points, one buys strength, and the two skills together take six more, leaving
		// 5.
		assertEquals(5, gp.getAttributePoints());
		Skill fit = gp.getUnlockedSkills().get(0);
		assertEquals(List.of(fit, SkillRegistry.KAIOKEN), proxy.getSkills());
		assertSame(RaceRegistry.FIT_MODE, fit.getAwakening());
		mc.click("Fit Mode");
		mc.click("Slot 1"); // refused: awakening skills only go to slot 4
		assertTrue(proxy.getSkillSlots().isEmpty());
		mc.click("Awaken");
		mc.click("Kaio-Ken");
		mc.click("Slot 1");
		// Slot 1 is key 0 and takes Kaio-Ken; the awakening skill lands under key 4.
		assertEquals(Map.of(0, SkillRegistry.findIndexFor(SkillRegistry.KAIOKEN), 4, SkillRegistry.findIndexFor(fit)), proxy.getSkillSlots());
		assertTrue(drawn().contains("learned"));
		// Closes the stats screen so the following key taps reach the game.
		mc.func_147108_a(null);

		int ki = gp.getKi(), sta = gp.getStamina();
		tap(DBSKeyBindings.useSkill);
		assertSame(SkillRegistry.KAIOKEN_BUFF, gp.getBuff());
		// Casting Kaio-Ken from the current slot costs 20 ki and 10 stamina.
		assertEquals(ki - 20, gp.getKi());
		assertEquals(sta - 10, gp.getStamina());

		mc.press(DBSKeyBindings.transform);
		h.tick(30);
		mc.release(DBSKeyBindings.transform);
		// Holding transform for 30 ticks enters Fit Mode, and the proxy reports progress 100.
		assertSame(RaceRegistry.FIT_MODE, gp.getForm());
		assertEquals(100, proxy.getProgMap().get("Gohan"));
		tap(DBSKeyBindings.revert);
		// Revert clears both the form and the Kaio-Ken buff.
		assertNull(gp.getForm());
		assertNull(gp.getBuff());
	}

	@Test
	void skillSelectionStaysInOneToFourAndHudReplacesHealth() {
		join("Piccolo", true);
		for (int i = 0; i < 6; i++) tap(DBSKeyBindings.skill_adv);
		// Six right steps stop at 4 and six left steps stop at 1, so the selection is clamped
		// rather than wrapped.
		assertEquals(4, proxy.getCurrentSkill());
		for (int i = 0; i < 6; i++) tap(DBSKeyBindings.skill_ret);
		assertEquals(1, proxy.getCurrentSkill());
		assertTrue(drawn().contains(gp.getHp() + "/" + gp.getMaxHp()));
		// The HUD draws HP as current/max and the stock health display is hidden.
		assertFalse(mc.healthShown);
	}

	@Test
	void lockKeyLocksTheEntityAheadAndTheCameraTurnsToIt() {
		join("Krillin", true);
		EntityKingKai kai = new EntityKingKai(Reference.KING_KAI, sp.field_70170_p);
		kai.func_70107_b(sp.func_226277_ct_(), sp.func_226278_cu_() + 8, sp.func_226281_cx_() + 6);
		sp.field_70170_p.func_217376_c(kai);
		mc.field_71439_g.field_70177_z = 0; // looking level along +Z
		mc.field_71439_g.field_70125_A = 0;
		tap(DBSKeyBindings.onLockPress);
		// At 8 up and 6 ahead, a level gaze locks nothing.
		assertNull(proxy.getLockedEntity());
		kai.func_70107_b(sp.func_226277_ct_(), sp.func_226278_cu_() + 5, sp.func_226281_cx_() + 6);
		mc.field_71439_g.field_70125_A = -35; // looking up at it
		tap(DBSKeyBindings.onLockPress);
		// At 5 up and 6 ahead, pitching up 35 degrees finds King Kai.
		assertSame(kai, proxy.getLockedEntity());
		kai.func_70107_b(sp.func_226277_ct_() + 6, sp.func_226278_cu_(), sp.func_226281_cx_());
		// Once King Kai moves 6 along +X, the frame shows its health and turns the camera yaw to
		// face it.
		assertTrue(drawn().contains((int) kai.func_110143_aJ() + "/" + (int) kai.func_110138_aP()));
		assertEquals(-90, mc.field_71439_g.field_70177_z, 0.01); // facing +X
		tap(DBSKeyBindings.onLockPress);
		assertNull(proxy.getLockedEntity());
	}

	@Test
	void flyKeyFliesOnlyInTheAir() {
		join("Tien", true);
		mc.field_71439_g.field_70122_E = true;
		mc.press(DBSKeyBindings.fly);
		// On the ground the fly key starts nothing; off the ground, pressing starts flight and
		// releasing ends it.
		assertFalse(mc.field_71439_g.func_184613_cA());
		mc.release(DBSKeyBindings.fly);
		mc.field_71439_g.field_70122_E = false;
		mc.press(DBSKeyBindings.fly);
		assertTrue(mc.field_71439_g.func_184613_cA());
		mc.release(DBSKeyBindings.fly);
		assertFalse(mc.field_71439_g.func_184613_cA());
	}

	@Test
	void questKeyShowsTheQuestLog() {
		join("Yamcha", true);
		tap(DBSKeyBindings.quests);
		Quest q = gp.getQuests().get(0);
		// The log must draw the first quest's name and the first ]-separated piece of its
		// description.
		assertTrue(drawn().containsAll(List.of(q.getName(), q.getDescription().split("]")[0])));
	}
}
