/*
 * Exercises combat and per-tick player upkeep on a StandInHost: regeneration, form costs,
 * level-quest progress, hit bonuses and kill exp, damage against the mod's HP pool, and ki blasts
 * and beams. join connects a player, completes its setup and places it at x 0, y 64 on a chosen z,
 * so distances along z set up each encounter. Hits go through hit, which clears hurt time first so
 * every hit in a row lands, and exp is compared as lifetime totals through total.
 */
package daltadex.dbsuper.event;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.StandInHost;

import org.junit.jupiter.api.Test;

import daltadex.dbsuper.common.*;
import daltadex.dbsuper.common.entity.EntityKi;
import daltadex.dbsuper.common.entity.EntityRaditz;
import daltadex.dbsuper.common.world.dimension.DimensionNamek;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.starterpack.nameksaga.QuestGoToNamek;
import daltadex.dbsuper.quests.tasks.QuestTaskLevel;
import daltadex.dbsuper.util.KiTypes;
import daltadex.dbsuper.util.Reference;

class CombatTest {
	StandInHost h = StandInHost.start(false);

	static GamePlayer gp(ServerPlayerEntity p) {
		return PlayerManager.getPlayer(p.func_110124_au());
	}

	/**
	 * Completing setup here is what lets the player's stats and ticks take part in combat.
	 */
	ServerPlayerEntity join(String name, double z) {
		ServerPlayerEntity p = h.connect(name);
		gp(p).completeSetup();
		p.func_70634_a(0, 64, z);
		return p;
	}

	/** A hit once the target's hurt time has run out. */
	static void hit(LivingEntity e, DamageSource s, float amount) {
		// Without clearing hurt time, back-to-back hits would be absorbed and the assertion on the
		// next line would fail.
		e.field_70172_ad = 0;
		assertTrue(e.func_70097_a(s, amount));
	}

	static void hit(LivingEntity e, Entity by, float amount) {
		hit(e, new EntityDamageSource("player", by), amount);
	}

	/** Exp earned since level 1. */
	static int total(GamePlayer gp) {
		int t = gp.getExp();
		// Level l costs l × 60 exp to leave, so a level-3 player with 10 exp has 10 + 60 + 120 =
		// 190 in total.
		for (int l = 1; l < gp.getLevel(); l++) t += l * 60;
		return t;
	}

	static List<EntityKi> kis(ServerPlayerEntity p) {
		return p.func_71121_q().func_217357_a(EntityKi.class, null);
	}

	@Test
	void tickRegeneratesGlowsInUltraInstinctAndTracksLevelTasks() {
		ServerPlayerEntity p = join("Ticker", 0);
		GamePlayer gp = gp(p);
		QuestTaskLevel[] task = new QuestTaskLevel[1];
		gp.startQuest(new Quest("Grow", gp, "grow") {
			{ addTask(task[0] = new QuestTaskLevel(this, 5, "lvl")); }
			public String getDescription() { return ""; }
			protected void onComplete(GamePlayer g) {}
			protected void onFail(GamePlayer g) {}
		});
		h.tick(10);
		// Stamina is expected to equal 20 after ten ticks, so ticks comes out as 10.
		int ticks = gp.getStamina() - 10; // one stamina per server tick
		assertEquals(10, ticks);
		assertEquals(ticks - 5, gp.getGenki()); // genki +1 a tick, but -1 while stamina <= 200 / 12
		assertEquals(1, task[0].getProgressValue());
		gp.addExp(182);
		h.tick();
		// 182 exp covers 60 + 120 to reach level 3 with 2 to spare, so the level task reads 3.
		assertEquals(3, task[0].getProgressValue());

		gp.addHP(-100);
		p.field_70172_ad = 100; // no regeneration while hurt
		// With hurt time held at 100, forty ticks must not regenerate any HP. Once hurt time is
		// cleared, sixty ticks must raise it.
		h.tick(40);
		assertEquals(100, gp.getHp());
		p.field_70172_ad = 0;
		h.tick(60);
		assertTrue(gp.getHp() > 100);

		gp.addGenki(1000);
		gp.setForm(RaceRegistry.ULTRA_INSTINCT);
		int sta = gp.getStamina(), genki = gp.getGenki();
		h.tick();
		assertTrue(p.func_225510_bt_());
		// One tick in Ultra Instinct must cost both stamina and genki.
		assertTrue(gp.getStamina() < sta && gp.getGenki() < genki);
		gp.setForm(null);
		h.tick();
		assertFalse(p.func_225510_bt_());

		gp.getQuests().clear(); // the chain's last quest ends on arriving at Namek
		gp.startQuest(new QuestGoToNamek(gp));
		for (ServerWorld w : h.server.func_212370_w())
			if (w.func_201675_m() instanceof DimensionNamek) p.changeDimension(w.func_201675_m().func_186058_p(), null);
		h.tick();
		assertTrue(gp.getQuests().isEmpty());
	}

	@Test
	void hitsGainStrengthTimesReleaseAndAKillPaysEveryDamager() {
		ServerPlayerEntity a = join("Puncher", 0), b = join("Helper", 0);
		GamePlayer ga = gp(a), gb = gp(b);
		ServerWorld w = a.func_71121_q();
		ga.setRelease(50);
		ga.addExp(60);
		int ea = total(ga), eb = total(gb);
		for (int i = 0; i < 3; i++) {
			EntityRaditz r = new EntityRaditz(Reference.RADITZ, w);
			w.func_217376_c(r);
			int sta = ga.getStamina(), a0 = total(ga), b0 = total(gb);
			hit(r, a, 2);
			// 150 health, minus the 2 damage, minus strength 10 × release 50% = 143.
			assertEquals(150 - 2 - 10 * 0.5f, r.func_110143_aJ());
			// Each landed hit gives the attacker 3 stamina.
			assertEquals(sta + 3, ga.getStamina());
			hit(r, b, 100);
			hit(r, a, 1000);
			assertFalse(r.func_70089_S());
			// A kill must remove the enemy's entry from the damage map.
			assertFalse(EventHandler.damMap.containsKey(r));
			// a random share of min(max HP 150, damage dealt)
			assertTrue(total(ga) - a0 <= 149 && total(gb) - b0 <= 99);
		}
		assertTrue(total(ga) > ea && total(gb) > eb);
		// The earlier addExp(60) is exactly the 60 needed to leave level 1, which produces this
		// level-up message.
		assertTrue(a.chat.contains("§3LEVEL UP! §6Your level increased to 2"));
	}

	@Test
	void playersTakeDamageOnTheirPoolAfterDefenceButNoFallDamage() {
		ServerPlayerEntity a = join("Striker", -1), b = join("Guard", 0);
		GamePlayer ga = gp(a), gb = gp(b);
		int hp = gb.getHp();
		ga.setRelease(1);
		hit(b, a, 1);
		// The knockback stays 1 in a straight line along z, since the striker stands at z -1.
		assertEquals(1, b.func_213322_ci().field_72449_c, 1e-6); // knockback strength 10 × 1 / 10
		ga.setRelease(100);
		hit(b, a, 1);
		assertEquals(2, b.func_213322_ci().field_72449_c, 1e-6); // at most 2
		// The first hit deals 1, as 1 + 10 × 1% rounds down. The second deals 1 + 10 × 100% = 11.
		hp -= 1 + 11;
		assertEquals(hp, gb.getHp());

		gb.setRelease(50); // defence 10 × 0.5
		hit(b, new DamageSource("generic"), 8);
		// 8 damage minus defence 5 leaves 3.
		assertEquals(hp - 3, gb.getHp());
		hit(b, new DamageSource("generic"), 2);
		// 2 against defence 5 still removes 1, so each hit costs at least 1.
		assertEquals(hp - 4, gb.getHp());
		hit(b, DamageSource.field_76379_h, 50);
		assertEquals(hp - 4, gb.getHp());
		// Fall damage touches neither the mod pool nor vanilla health, which stays at 20.
		assertEquals(20, b.func_110143_aJ());
		hit(b, new DamageSource("generic"), 1000);
		assertFalse(b.func_70089_S());
		// After the fatal hit the pool is back at its maximum.
		assertEquals(gb.getMaxHp(), gb.getHp());
	}

	@Test
	void kiBlastFliesIntoATargetWithDamageScaledByKiPowerAndRelease() {
		ServerPlayerEntity a = join("Shooter", 0), b = join("Target", 10);
		GamePlayer ga = gp(a), gb = gp(b);
		ga.setKiPower(1000);
		ga.setRelease(100);
		gb.setRelease(50);
		gb.setDefense(1000); // ki meets ki defence 10 × 0.5
		int hp = gb.getHp();
		Main.spawnKiBlast(a, KiTypes.BLAST, Color.RED);
		EntityKi k = kis(a).get(0);
		// Ticks at most 20 times, stopping once the blast is gone, so a blast that never hits ends
		// the loop instead of hanging.
		for (int i = 0; i < 20 && k.func_70089_S(); i++) h.tick();
		assertFalse(k.func_70089_S());
		assertEquals(hp - 96, gb.getHp()); // 0.1 × 1000 × 100% + 1 × 100% - 5
	}

	@Test
	void beamsFeedOnTheShootersKiAndOutlastWeakerBlasts() {
		ServerPlayerEntity a = join("Beamer", 0), b = join("Blaster", 21);
		GamePlayer ga = gp(a);
		b.field_70759_as = 180;
		assertTrue(SkillRegistry.SUPER_KAMEHAMEHA.cast(a, ga));
		Main.spawnKiBlast(b, KiTypes.BLAST, Color.RED);
		EntityKi beam = kis(a).get(0), blast = kis(a).get(1);
		for (int i = 0; i < 20 && blast.func_70089_S(); i++) h.tick();
		assertFalse(blast.func_70089_S());
		assertTrue(beam.func_70089_S());
		// After outlasting the blast, the beam has drawn exactly 1 ki from the shooter.
		assertEquals(ga.getMaxKi() - 1, ga.getKi());
		ga.addKi(5 - ga.getKi()); // too little to feed the beam when it meets Blaster
		for (int i = 0; i < 20 && beam.func_70089_S(); i++) h.tick();
		assertFalse(beam.func_70089_S());
		// Once the beam dies against Blaster, the shooter's 5 ki is left untouched.
		assertEquals(5, ga.getKi());
	}

	@Test
	void aBeamHurtsEachTargetInItsPathAlike() {
		ServerPlayerEntity a = join("Piercer", 0), b = join("Front", 6), c = join("Behind", 12);
		GamePlayer ga = gp(a);
		ga.setKiPower(4);
		ga.setRelease(50);
		int hb = gp(b).getHp(), hc = gp(c).getHp();
		assertTrue(SkillRegistry.SUPER_KAMEHAMEHA.cast(a, ga));
		h.tick(20);
		assertTrue(hb > gp(b).getHp());
		// Front and Behind must lose the same HP, so the beam does not weaken after passing
		// through the first target.
		assertEquals(hb - gp(b).getHp(), hc - gp(c).getHp());
	}

	@Test
	void aBlastLivesAtMost360Ticks() {
		ServerPlayerEntity a = join("Longshot", 0);
		Main.spawnKiBlast(a, KiTypes.BLAST, Color.RED);
		Main.spawnKiBlast(a, KiTypes.BLAST, Color.RED);
		EntityKi slow = kis(a).get(0), fast = kis(a).get(1);
		fast.func_213293_j(0, 0, 50); // its 0.5 speed cut-off lies past tick 450
		// After 359 ticks the default-speed blast is gone. The fast one must last exactly until
		// tick 360.
		h.tick(359);
		assertFalse(slow.func_70089_S());
		assertTrue(fast.func_70089_S());
		h.tick();
		assertFalse(fast.func_70089_S());
	}
}
