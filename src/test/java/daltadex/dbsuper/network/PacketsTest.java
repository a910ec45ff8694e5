/*
 * Drives packets between the connected player "Net" and the server, and checks the server-side
 * GamePlayer against the client-side values read from Main's proxy. It covers stat sync on tick,
 * stat upgrades, skill learning rules, what a client may change through appearance and transform
 * packets, player launch, particle range and the quest log download. Fields give each test a fresh
 * host, player, GamePlayer and proxy.
 */
package daltadex.dbsuper.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.fml.StandInHost;

import org.junit.jupiter.api.Test;

import daltadex.dbsuper.client.ClientQuest;
import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.main.Proxy;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.util.CustomParticle;

class PacketsTest {

	StandInHost h = StandInHost.start(false);
	ServerPlayerEntity p = h.connect("Net");
	GamePlayer gp = PlayerManager.getPlayer(p.func_110124_au());
	Proxy proxy = Main.getProxy();

	@Test
	void serverTickShowsStatsOnClient() {
		gp.setStrength(17);
		gp.setKiStat(9);
		gp.setAttributePoints(4);
		h.tick();
		// One server tick is enough for every listed stat to reach the client proxy.
		assertEquals(17, proxy.getStrength());
		assertEquals(4, proxy.getAttributePoints());
		assertEquals(gp.getMaxKi(), proxy.getMaxKi());
		assertEquals(gp.getMaxHp(), proxy.getMaxHP());
		assertEquals(gp.getKi(), proxy.getKi());
		assertEquals(gp.getHp(), proxy.getHp());
		assertEquals(gp.getStamina(), proxy.getStamina());
		assertEquals(gp.getLevel(), proxy.getLevel());
	}

	@Test
	void upgradeSpendsAPointAndIsRefusedWithNone() {
		gp.setAttributePoints(1);
		int str = gp.getBaseStrength(), def = gp.getBaseDefense();
		NetworkManager.inst.sendToServer(new PacketUpgradeStat(1));
		assertEquals(str + 1, gp.getBaseStrength());
		assertEquals(0, gp.getAttributePoints());
		// Stat 2 is requested with no points left, so base defence must not change.
		NetworkManager.inst.sendToServer(new PacketUpgradeStat(2));
		assertEquals(def, gp.getBaseDefense());
		assertEquals(0, gp.getAttributePoints());
	}

	void learn(int points, int skill, boolean learnt) {
		gp.setAttributePoints(points);
		NetworkManager.inst.sendToServer(new PacketLearnSkill(skill));
		// A learned skill is expected to spend every point given. That holds only when points
		// equal the skill's cost, as with 3 for Kaioken.
		assertEquals(learnt ? 0 : points, gp.getAttributePoints());
	}

	@Test
	void learnSkillChecksLevelPointsPrerequisitesAndOnce() {
		int kaioken = SkillRegistry.findIndexFor(SkillRegistry.KAIOKEN); // human tree: level 2, cost 3
		int kamehameha = SkillRegistry.findIndexFor(SkillRegistry.SUPER_KAMEHAMEHA); // after kaioken
		learn(100, kaioken, false);
		gp.addExp(1000);
		// 1000 exp lifts the player past level 2, but 2 points are still below Kaioken's cost of
		// 3.
		learn(2, kaioken, false);
		learn(100, kamehameha, false);
		learn(3, kaioken, true);
		assertEquals(List.of(SkillRegistry.KAIOKEN), proxy.getSkills());
		// A second attempt at an owned skill must keep all 3 points.
		learn(3, kaioken, false);
		assertEquals(List.of(SkillRegistry.KAIOKEN), gp.getUnlockedSkills());
	}

	@Test
	void clientAppearanceKeepsRaceAndBuffAndAFormNeedsItsSkill() {
		int race = RaceRegistry.findIndexFor(gp.getRace());
		NetworkManager.inst.sendToServer(new PacketSendAppearance("Net", race + 1, -1, (byte) 0, -1));
		// A client cannot change its race: sending race + 1 leaves the server's race as it was.
		assertSame(RaceRegistry.getRace(race), gp.getRace());
		NetworkManager.inst.sendToServer(new PacketSendAppearance("Net", race, -1, (byte) 0, SkillRegistry.findIndexFor(SkillRegistry.KAIOKEN_BUFF)));
		assertNull(gp.getBuff());
		NetworkManager.inst.sendToServer(new PacketSendAppearance("Net", race, -1, (byte) 120, -1));
		// A progress of 120 is clamped to 100.
		assertEquals(100, gp.getProg());
		NetworkManager.inst.sendToServer(new PacketTransform("Net", RaceRegistry.findIndexFor(RaceRegistry.SUPER_SAIYAN)));
		// The transform is refused because the player has not learned the form's skill.
		assertNull(gp.getForm());
	}

	@Test
	void launchMovesClientPlayer() {
		double y = Minecraft.func_71410_x().field_71439_g.func_213322_ci().field_72448_b;
		Main.launchPlayerDown(p, -2);
		// An argument of -2 raises the client player's vertical motion by 2.
		assertEquals(y + 2, Minecraft.func_71410_x().field_71439_g.func_213322_ci().field_72448_b, 1e-9);
	}

	@Test
	void particlesReachPlayersWithin40Blocks() {
		List<?> particles = Minecraft.func_71410_x().field_71452_i.particles;
		particles.clear();
		Main.spawnParticle(p.field_70170_p, p.func_213303_ch().func_72441_c(50, 0, 0), CustomParticle.GOD);
		// A particle 50 blocks away along x is out of range.
		assertEquals(0, particles.size());
		Main.spawnParticle(p.field_70170_p, p.func_213303_ch().func_72441_c(30, 0, 20), CustomParticle.GOD);
		// At offset (30, 0, 20) the distance is about 36.1, within 40, and one call yields 3
		// particles.
		assertEquals(3, particles.size());
	}

	@Test
	void questLogArrivesWithTasks() {
		NetworkManager.inst.sendToServer(new PacketDownloadQuests());
		List<ClientQuest> log = proxy.getQuests();
		assertEquals(gp.getQuests().size(), log.size());
		Quest q = gp.getQuests().get(0);
		assertEquals(q.getName(), log.get(0).getName());
		assertEquals(q.getDescription(), log.get(0).getDescription());
		CompoundNBT data = q.saveQuestDataDL();
		Map<String, String> tasks = new HashMap<>();
		// Every key of the quest's download data is read as a string, so the client's task map
		// must match key for key.
		for (String s : data.func_150296_c()) tasks.put(s, data.func_74779_i(s));
		assertFalse(tasks.isEmpty());
		assertEquals(tasks, log.get(0).getTasks());
	}
}
