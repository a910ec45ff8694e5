/*
 * Runs chat commands through StandInHost.command, which returns the reply text, and checks chunk
 * claims, the world lock with its dbsuper.worldmanage permission, and /expgain's levelling and
 * argument errors.
 */
package daltadex.dbsuper.serverutils;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.StandInHost;

import org.junit.jupiter.api.Test;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.common.world.dimension.OtherworldType;

class ServerCommandsTest {
	StandInHost h = StandInHost.start(false);

	@Test
	void claimsAndWorldLock() {
		ServerPlayerEntity a = h.connect("Owner"), b = h.connect("Other");
		// With 16-block chunks, Owner at (88, 88), Other at (95, 81) and pos at (90, 90) all fall
		// in chunk (5, 5); free at x 120 is chunk (7, 5), outside the claim.
		a.func_70634_a(88, 64, 88);
		b.func_70634_a(95, 64, 81);
		ServerWorld w = a.func_71121_q();
		BlockPos pos = new BlockPos(90, 63, 90), free = new BlockPos(120, 63, 90);
		assertEquals("Chunk claimed.", h.command(a, "/claim"));
		assertEquals("This chunk belongs to someone else.", h.command(b, "/claim"));
		assertEquals("This chunk belongs to someone else.", h.command(b, "/unclaim"));
		ServerPlayerEntity c = h.connect("Elsewhere");
		// A player at the same coordinates in the Otherworld is refused too, so the test expects
		// the claim to hold across dimensions.
		c.changeDimension(OtherworldType.getDimensionType(), null);
		c.func_70634_a(95, 64, 81);
		assertEquals("This chunk belongs to someone else.", h.command(c, "/claim"));
		assertFalse(w.breakBlock(pos, b));
		assertTrue(b.chat.contains("§cYou can't break blocks in this chunk."));
		assertTrue(w.breakBlock(free, b));
		assertTrue(w.breakBlock(pos, a));

		h.server.save();
		// Two saves still leave one stored claim, and it keeps blocking Other.
		h.server.save();
		assertEquals(1, ((java.util.List<?>) ServerManager.getClaims()).size());
		assertFalse(w.breakBlock(pos, b));
		h.command(a, "/unclaim");
		h.server.save();
		assertTrue(w.breakBlock(pos, b));

		h.command(a, "/lockworld");
		// The lock blocks even the chunk owner on unclaimed ground until Owner is granted
		// dbuper-free access through dbsuper.worldmanage; Other stays blocked.
		assertFalse(w.breakBlock(free, a));
		assertEquals("Granted dbsuper.worldmanage for Owner", h.command(b, "/dbsperm grant Owner dbsuper.worldmanage"));
		assertTrue(w.breakBlock(free, a));
		assertFalse(w.breakBlock(free, b));
		h.command(b, "/dbsperm revoke Owner dbsuper.worldmanage");
		assertFalse(w.breakBlock(free, a));
		h.command(a, "/unlockworld");
		assertTrue(w.breakBlock(free, b));
	}

	@Test
	void expCommand() {
		ServerPlayerEntity p = h.connect("Exper");
		GamePlayer gp = PlayerManager.getPlayer(p.func_110124_au());
		String chat = h.command(p, "/expgain 200");
		assertTrue(chat.contains("Your level increased to 3"), chat);
		assertEquals(3, gp.getLevel());
		// 200 exp gives 60 to reach level 2, 120 to reach level 3 and 20 left over, matching total
		// in QuestChainTest.
		assertEquals(20, gp.getExp());
		assertEquals(6, gp.getAttributePoints());
		assertEquals("Unknown or incomplete command", h.command(p, "/expgain"));
		assertEquals("Invalid integer 'lots'", h.command(p, "/expgain lots"));
		// 0 is below the argument's minimum of 1; like the two errors above, it leaves level and
		// exp unchanged.
		assertTrue(h.command(p, "/expgain 0").contains("less than 1"));
		assertEquals(3, gp.getLevel());
		assertEquals(20, gp.getExp());
	}
}
