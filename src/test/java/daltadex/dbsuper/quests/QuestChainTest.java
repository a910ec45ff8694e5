/*
 * Drives the quest chain through a StandInHost server, checking the single active quest's name,
 * exp gains, chat lines and respawn permission after each step. Small helpers find the GamePlayer
 * by the player's UUID, add up exp since level 1, find the first entity of a class that passes
 * func_70089_S, hit it for 1e6 damage, interact with the main hand, and tick until a cutscene
 * ends. staged checks that a cutscene line is missing before a tick and present after it. relog
 * disconnects, ticks once and reconnects under the same name. JUnit makes a new instance for each
 * test method, so each test starts its own host.
 */
package daltadex.dbsuper.quests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BooleanSupplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.StandInHost;

import org.junit.jupiter.api.Test;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.entity.*;
import daltadex.dbsuper.common.world.dimension.OtherworldType;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestKillNappa;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestKillVegetaS1;

class QuestChainTest {
	StandInHost h = StandInHost.start(false);

	static GamePlayer gp(ServerPlayerEntity p) {
		return PlayerManager.getPlayer(p.func_110124_au());
	}

	static String quest(ServerPlayerEntity p) {
		// Fails unless exactly one quest is active, so each step also proves the previous quest
		// was removed.
		assertEquals(1, gp(p).getQuests().size());
		return gp(p).getQuests().get(0).getName();
	}

	/** Exp earned since level 1. */
	static int total(GamePlayer gp) {
		int t = gp.getExp();
		// Adds l * 60 for each level passed: level 3 with 20 exp gives 20 + 60 + 120 = 200, the
		// same amount /expgain 200 yields in ServerCommandsTest.
		for (int l = 1; l < gp.getLevel(); l++) t += l * 60;
		return t;
	}

	static <T extends LivingEntity> T find(World w, Class<T> c) {
		// orElseThrow fails the test with NoSuchElementException when no entity of the class
		// passes func_70089_S.
		return w.func_217357_a(c, null).stream().filter(e -> e.func_70089_S()).findFirst().orElseThrow();
	}

	static void hit(ServerPlayerEntity p, LivingEntity e) {
		// The EntityDamageSource ties the hit to p, and the test fails if func_70097_a returns
		// false.
		assertTrue(e.func_70097_a(new EntityDamageSource("player", p), 1e6f));
	}

	static void click(ServerPlayerEntity p, World w, Class<? extends MobEntity> c) {
		find(w, c).func_184230_a(p, Hand.MAIN_HAND);
	}

	/** Ticks the server while a cutscene's timer runs, up to 30 s. */
	void await(BooleanSupplier done) throws InterruptedException {
		// 600 ticks with a 50 ms sleep each make the 30 s limit; the condition is checked once
		// more after the loop so that a timeout fails the test.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			h.tick();
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	/** A cutscene stage runs on the thread that ticks the server: its line comes with the next tick, not before. */
	void staged(ServerPlayerEntity p, String line) throws InterruptedException {
		// The pause gives other threads time to post the line, so its absence shows that it waits
		// for the tick.
		Thread.sleep(300);
		assertFalse(p.chat.contains(line));
		h.tick();
		assertTrue(p.chat.contains(line));
	}

	ServerPlayerEntity relog(ServerPlayerEntity p) {
		h.disconnect(p);
		h.tick();
		// Callers must switch to the returned entity and look up their GamePlayer again.
		return h.connect(p.func_200200_C_().getString());
	}

	@Test
	void chainFromFirstQuestToNamek() throws InterruptedException {
		ServerPlayerEntity p = h.connect("Chainer");
		GamePlayer gp = gp(p);
		gp.completeSetup();
		ServerWorld ow = p.func_71121_q();
		assertEquals("Confront Raditz", quest(p));
		p.func_70634_a(302, 70, 299);
		h.tick();
		assertEquals("Defeat Raditz", quest(p));
		// exp is snapshotted before each reward: Raditz gives at least 1222, Yemma exactly 700,
		// the mountains exactly 1000 and Vegeta at least 16000.
		int exp = total(gp);
		hit(p, find(ow, EntityRaditz.class));
		assertTrue(total(gp) >= exp + 1222);
		staged(p, "Piccolo: Alright, I'm ready, get out of the way!");
		await(() -> !p.func_70089_S());
		assertEquals("Talk to King Yemma", quest(p));
		// Respawn stays off from Raditz's cutscene until King Kai is reached, where it is asserted
		// true.
		assertFalse(gp.canRespawn());

		ServerPlayerEntity q = h.server.func_184103_al().respawn(p);
		World otw = q.field_70170_p;
		// respawn returns a new entity, whose dimension type must be the same object as the
		// Otherworld's.
		assertSame(OtherworldType.getDimensionType(), otw.func_201675_m().func_186058_p());
		exp = total(gp);
		click(q, otw, EntityKingYemma.class);
		// Clicking Yemma must not take the player out of the Otherworld.
		assertSame(otw, q.field_70170_p);
		assertEquals(exp + 700, total(gp));
		assertTrue(q.chat.contains("King Yemma: Fine, but in order to get to King Kai, you'll have to cross Snake Way!"));
		assertEquals("Train with King Kai", quest(q));
		q = relog(q);
		gp = gp(q);
		assertEquals("Train with King Kai", quest(q));
		click(q, otw, EntityKingKai.class);
		assertEquals("Attack of the Saiyans: Part 1", quest(q));
		assertTrue(gp.canRespawn());

		ow.hostSetBiome(Biomes.field_76770_e); // host helper: the overworld becomes mountains
		exp = total(gp);
		// The biome change plus one tick is enough to move on to Part 2.
		h.tick();
		assertEquals(exp + 1000, total(gp));
		assertEquals("Attack of the Saiyans: Part 2", quest(q));
		q = relog(q); // fails on disconnect: back to part 1, and the mountains at once bring Nappa again
		gp = gp(q);
		assertEquals("Attack of the Saiyans: Part 1", quest(q));
		h.tick();
		hit(q, find(ow, EntityNappa.class));
		assertEquals("Attack of the Saiyans: Part 3", quest(q));
		exp = total(gp);
		// These two settings are what differ from the second test, where the beam misses and the
		// chain falls back to Part 1.
		gp.setRelease(100);
		q.field_70125_A = -90;
		hit(q, find(ow, EntityVegetaV1.class));
		assertTrue(total(gp) >= exp + 16000);
		staged(q, "Vegeta: How can an Elite like me be pushed by low class trash like you!");
		// gp is reassigned, so a lambda cannot capture it; g is an effectively final copy.
		GamePlayer g = gp; // the cutscene (super kamehameha at a 1-HP Vegeta above) ends in the next quest
		await(() -> g.getQuests().size() == 1 && !(g.getQuests().get(0) instanceof QuestKillVegetaS1));
		assertEquals("Talk to Krillin", quest(q));

		q = relog(q); // Krillin left with the player and comes back with the quest
		assertEquals("Talk to Krillin", quest(q));
		EntityKrillin k = find(ow, EntityKrillin.class);
		// Exactly one Krillin exists after the relog, so reconnecting does not leave a duplicate.
		assertEquals(1, ow.func_217357_a(EntityKrillin.class, null).size());
		k.func_184230_a(q, Hand.MAIN_HAND);
		assertFalse(k.func_70089_S());
		assertEquals("Go to Planet Namek", quest(q));
	}

	@Test
	void aMissedBeamSendsThePlayerBackToPartOne() throws InterruptedException {
		ServerPlayerEntity p = h.connect("Misser");
		GamePlayer gp = gp(p);
		gp.completeSetup();
		// Swaps the starting quest for QuestKillNappa so the test starts at the Nappa fight.
		gp.removeQuest(gp.getQuests().get(0));
		gp.startQuest(new QuestKillNappa(gp));
		hit(p, find(p.field_70170_p, EntityNappa.class));
		hit(p, find(p.field_70170_p, EntityVegetaV1.class)); // looking level, the beam misses the cutscene Vegeta above
		await(() -> gp.getQuests().size() == 1 && !(gp.getQuests().get(0) instanceof QuestKillVegetaS1));
		assertEquals("Attack of the Saiyans: Part 1", quest(p));
	}

	@Test
	void deathRestartsTheFight() {
		ServerPlayerEntity p = h.connect("Dier");
		GamePlayer gp = gp(p);
		gp.completeSetup();
		p.func_70634_a(300, 70, 300);
		h.tick();
		assertEquals("Defeat Raditz", quest(p));
		// Damage one above the GamePlayer's hp makes func_70089_S false; dying during Defeat
		// Raditz goes back to Confront Raditz and replays the taunt.
		p.func_70097_a(new DamageSource("generic"), gp.getHp() + 1);
		assertFalse(p.func_70089_S());
		assertEquals("Confront Raditz", quest(p));
		assertTrue(p.chat.contains("Raditz: You weakling! You stand no chance against me!"));
	}
}
