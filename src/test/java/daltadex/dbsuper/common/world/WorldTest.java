/*
 * Runs world-level behaviour on a fresh StandInHost: structures pasted on a player's first join,
 * respawn into the Otherworld dimension and its one-time setup, King Yemma's revive check, enemies
 * bound to the player who spawned them, and enemy attributes and AI goals. JUnit builds a new test
 * instance for each method, so each test gets its own host, overworld and Otherworld from the
 * fields below.
 */
package daltadex.dbsuper.common.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.StandInHost;

import org.junit.jupiter.api.Test;

import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.entity.EntityKingKai;
import daltadex.dbsuper.common.entity.EntityKingYemma;
import daltadex.dbsuper.common.entity.EntityNappa;
import daltadex.dbsuper.common.entity.EntityRaditz;
import daltadex.dbsuper.common.entity.EntityVegetaV2;
import daltadex.dbsuper.common.world.biome.BiomesDBS;
import daltadex.dbsuper.common.world.dimension.OtherworldType;
import daltadex.dbsuper.util.Reference;

class WorldTest {

	StandInHost h = StandInHost.start(false);
	PlayerList list = h.server.func_184103_al();
	ServerWorld ow = h.server.func_71218_a(DimensionType.field_223227_a_);
	ServerWorld other = h.server.func_71218_a(OtherworldType.getDimensionType());
	Block stone = Blocks.byName("stone");

	/**
	 * Looks up the block at integer coordinates in the given world.
	 */
	static Block at(World w, int x, int y, int z) {
		return w.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	@Test
	void firstJoinPastesCraterAndTowerOnceAndKeepsMobsFromTheTower() {
		h.connect("Land1");
		// An empty world's surface is 0: the crater sits at y -3, the tower at y 0.
		assertEquals(Blocks.field_150346_d, at(ow, 300, -3, 300));
		assertEquals(stone, at(ow, 501, 12, -499));
		// The tower block is cleared before a second player joins. If it stays air afterwards, the
		// paste ran only for the first join.
		ow.func_175656_a(new BlockPos(501, 12, -499), Blocks.field_150350_a.func_176223_P());
		h.connect("Land2");
		assertEquals(Blocks.field_150350_a, at(ow, 501, 12, -499));

		EntityRaditz r = new EntityRaditz(Reference.RADITZ, ow);
		r.func_70634_a(550, 70, -450);
		// The same enemy is refused at x 550 and accepted at x 500, with y and z unchanged.
		assertFalse(ow.func_217376_c(r));
		r.func_70634_a(500, 70, -450);
		assertTrue(ow.func_217376_c(r));
	}

	@Test
	void respawnLandsInTheOtherworldBuiltOnce() {
		ServerPlayerEntity p = list.respawn(h.connect("Dead1"));
		assertSame(other, p.field_70170_p);
		// The respawned player stands at y 125 on a stone block at y 124 in the Otherworld.
		assertEquals(new BlockPos(193, 125, 1370), p.func_180425_c());
		assertEquals(stone, at(other, 193, 124, 1370));
		assertSame(BiomesDBS.OTHERWORLD, other.func_226691_t_(p.func_180425_c()));
		assertEquals(0, other.func_201675_m().func_76563_a(6000, 0)); // noon, as on the overworld's clock
		// A second respawn must not add another King Yemma or King Kai, since each count stays at
		// 1.
		list.respawn(h.connect("Dead2"));
		assertEquals(1, other.func_217357_a(EntityKingYemma.class, null).size());
		assertEquals(1, other.func_217357_a(EntityKingKai.class, null).size());
		assertEquals(new BlockPos(321, 125, 1371), other.func_217357_a(EntityKingYemma.class, null).get(0).func_180425_c());
	}

	@Test
	void kingYemmaSendsBackOnlyWhoMayRevive() {
		// Both players are respawned into the Otherworld first. Only the second one then has its
		// revive flag cleared.
		ServerPlayerEntity may = list.respawn(h.connect("Yem1")), mayNot = list.respawn(h.connect("Yem2"));
		PlayerManager.getPlayer(mayNot.func_110124_au()).setCanRevive(false);
		EntityKingYemma yemma = other.func_217357_a(EntityKingYemma.class, null).get(0);
		yemma.func_184230_a(may, Hand.MAIN_HAND);
		yemma.func_184230_a(mayNot, Hand.MAIN_HAND);
		assertSame(ow, may.field_70170_p);
		// A player who may revive is sent to the overworld at 553, 1, -453. The other one stays in
		// the Otherworld.
		assertEquals(new BlockPos(553, 1, -453), may.func_180425_c());
		assertSame(other, mayNot.field_70170_p);
	}

	@Test
	void boundEnemyIsHurtOnlyByItsSpawnerAndLeavesWithIt() {
		ServerPlayerEntity a = h.connect("Bind1"), b = h.connect("Bind2");
		EntityRaditz r = new EntityRaditz(Reference.RADITZ, ow);
		r.spawner = UUID.fromString(a.func_110124_au().toString()); // equal, not the same object, as after a reload
		ow.func_217376_c(r);
		// Damage from any player other than the spawner must be rejected and leave health at the
		// full 150.
		assertFalse(r.func_70097_a(new EntityDamageSource("player", b), 10));
		assertEquals(150, r.func_110143_aJ());
		assertTrue(r.func_70097_a(new EntityDamageSource("player", a), 10));
		assertTrue(r.func_110143_aJ() < 150);
		h.tick();
		assertTrue(ow.entities.contains(r));
		h.disconnect(a);
		// The bound enemy survives ticks while its spawner is online. One tick after the spawner
		// disconnects, it is gone.
		h.tick();
		assertFalse(ow.entities.contains(r));
	}

	@Test
	void enemiesGetHealthAttackAndGoals() {
		EntityVegetaV2 v = new EntityVegetaV2(Reference.VEGETA_OOZARU, ow);
		// Above vanilla's cap of 1024.
		assertEquals(1600, v.func_110138_aP());
		assertEquals(1600, v.func_110143_aJ());
		assertEquals(100, v.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());

		List<Goal> hostile = new ArrayList<>(), calm = new ArrayList<>();
		// The anonymous subclass's instance initializer runs after the constructor, so it sees the
		// goals the constructor already registered in both goal selectors.
		new EntityNappa(Reference.NAPPA, ow) {{ hostile.addAll(field_70714_bg.goals); hostile.addAll(field_70715_bh.goals); }};
		new EntityKingKai(Reference.KING_KAI, ow) {{ calm.addAll(field_70714_bg.goals); calm.addAll(field_70715_bh.goals); }};
		assertTrue(hostile.stream().anyMatch(MeleeAttackGoal.class::isInstance));
		assertTrue(hostile.stream().anyMatch(NearestAttackableTargetGoal.class::isInstance));
		// The hostile enemy has four goals, including melee and nearest-target ones. The calm one
		// has two and no melee goal.
		assertEquals(4, hostile.size());
		assertEquals(2, calm.size());
		assertFalse(calm.stream().anyMatch(MeleeAttackGoal.class::isInstance));
	}
}
