/*
 * Keeps one static list of chunk claims for all dimensions and persists it per dimension.
 * saveClaims writes the claims of one world's dimension into that world's compound, and loadClaims
 * swaps that dimension's list entries for the saved ones. The /claim and /unclaim commands edit
 * the list directly, so their changes reach the saved compound only at the next saveClaims for
 * that dimension. The class also registers /lockworld, /unlockworld and /dbsperm, which write the
 * overworld lock flag and an online player's permission set.
 */
package daltadex.dbsuper.serverutils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.storage.WorldInfo;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.PlayerManager;
import daltadex.dbsuper.main.Main;

/**
 * Chunk claims of every dimension, the world lock and permissions. Each dimension keeps its claims
 * in its own WorldInfo dimension compound under "claims" ("x,z" -> owner UUID).
 */
public class ServerManager {
	/**
	 * Holds claims of every dimension together; each entry carries its dim, which saveClaims and
	 * loadClaims filter on.
	 */
	private static List<ChunkClaim> claims = new ArrayList<>();

	/**
	 * Runs at server start, after every world has loaded its claims, so it keeps them.
	 */
	public static void init() {
		Main.LOGGER.info("{} chunk claims loaded", claims.size());
	}

	public static Iterable<ChunkClaim> getClaims() {
		// Returns the live list typed as Iterable rather than a copy.
		return claims;
	}

	public static void saveClaims(IWorld w) {
		DimensionType dim = w.func_201675_m().func_186058_p();
		WorldInfo info = w.func_72912_H();
		CompoundNBT tag = info.func_186347_a(dim);
		// Built fresh on every save, so a chunk unclaimed since the last save is left out instead
		// of lingering in the stored compound.
		CompoundNBT saved = new CompoundNBT();
		for (ChunkClaim c : claims) {
			if (c.dim == dim) {
				// The key is chunk x, a comma, then chunk z: a claim on chunk (3, -2) is stored as
				// "3,-2" mapped to the owner's UUID string.
				saved.func_74778_a(c.getClaimPos().field_77276_a + "," + c.getClaimPos().field_77275_b, c.getOwner().getOwnerID().toString());
			}
		}
		tag.func_218657_a("claims", saved);
		info.func_186345_a(dim, tag);
	}

	/**
	 * Replaces this dimension's claims with the saved ones, so a reload after a save neither
	 * doubles nor drops any.
	 */
	public static void loadClaims(IWorld w) {
		DimensionType dim = w.func_201675_m().func_186058_p();
		claims.removeIf(c -> c.dim == dim);
		CompoundNBT saved = w.func_72912_H().func_186347_a(dim).func_74775_l("claims");
		for (String k : saved.func_150296_c()) {
			// Undoes the save format: "3,-2" splits into "3" and "-2", which become ChunkPos(3,
			// -2). A key without a comma, a non-number or a malformed UUID string throws here.
			String[] xz = k.split(",");
			UUID owner = UUID.fromString(saved.func_74779_i(k));
			// The owner is a lambda returning the stored UUID, so loading needs no GamePlayer for
			// that owner.
			claims.add(new ChunkClaim(new ChunkPos(Integer.parseInt(xz[0]), Integer.parseInt(xz[1])), () -> owner, dim));
		}
	}

	public static void inject(CommandDispatcher<CommandSource> d) {
		// claim and unclaim take no arguments and have no requires check; the other three commands
		// pass 2 to the source check in requires.
		d.register(Commands.func_197057_a("claim").executes(c -> claim(c.getSource(), true)));
		d.register(Commands.func_197057_a("unclaim").executes(c -> claim(c.getSource(), false)));
		d.register(Commands.func_197057_a("lockworld").requires(s -> s.func_197034_c(2)).executes(c -> lock(c.getSource(), true)));
		d.register(Commands.func_197057_a("unlockworld").requires(s -> s.func_197034_c(2)).executes(c -> lock(c.getSource(), false)));
		// grant and revoke each take a player and a perm argument, both single words.
		d.register(Commands.func_197057_a("dbsperm").requires(s -> s.func_197034_c(2))
				.then(Commands.func_197057_a("grant").then(Commands.func_197056_a("player", StringArgumentType.word())
						.then(Commands.func_197056_a("perm", StringArgumentType.word()).executes(c -> perm(c, true)))))
				.then(Commands.func_197057_a("revoke").then(Commands.func_197056_a("player", StringArgumentType.word())
						.then(Commands.func_197056_a("perm", StringArgumentType.word()).executes(c -> perm(c, false))))));
	}

	/**
	 * Claims or unclaims the chunk the player stands in; refused where someone else owns it.
	 */
	private static int claim(CommandSource s, boolean claim) throws CommandSyntaxException {
		ServerPlayerEntity p = s.func_197035_h();
		// Uses the chunk that contains the player's block position.
		ChunkPos pos = p.field_70170_p.func_217349_x(p.func_180425_c()).func_76632_l();
		DimensionType dim = p.field_70170_p.func_201675_m().func_186058_p();
		ChunkClaim found = null;
		// The loop does not stop early, so the last claim whose position matches is the one kept.
		for (ChunkClaim c : claims) {
			if (c.getClaimPos().equals(pos)) {
				found = c;
			}
		}
		// Only a claim owned by a different UUID refuses the command; the player's own chunk goes
		// on.
		if (found != null && !found.getOwner().getOwnerID().equals(p.func_110124_au())) {
			s.func_197021_a(new StringTextComponent("This chunk belongs to someone else."));
			return 0;
		}
		// Claiming a chunk the player already owns adds nothing but still reports "Chunk claimed."
		if (claim && found == null) {
			claims.add(new ChunkClaim(pos, PlayerManager.getPlayer(p.func_110124_au()), dim));
		}
		if (!claim) {
			// With nothing found this removes null, which leaves the list unchanged, and the
			// command still reports "Chunk unclaimed."
			claims.remove(found);
		}
		s.func_197030_a(new StringTextComponent(claim ? "Chunk claimed." : "Chunk unclaimed."), false);
		return 1;
	}

	/**
	 * Sets or clears the "claimed" key of the overworld compound that EventHandler.destroyBlock reads.
	 */
	private static int lock(CommandSource s, boolean lock) {
		WorldInfo info = s.func_197023_e().func_72912_H();
		CompoundNBT tag = info.func_186347_a(DimensionType.field_223227_a_);
		if (lock) {
			tag.func_74757_a("claimed", true);
		} else {
			tag.func_82580_o("claimed");
		}
		// The changed compound is written back under the overworld key, whichever dimension the
		// command came from.
		info.func_186345_a(DimensionType.field_223227_a_, tag);
		s.func_197030_a(new StringTextComponent(lock ? "World locked." : "World unlocked."), true);
		return 1;
	}

	private static int perm(CommandContext<CommandSource> c, boolean grant) {
		String name = StringArgumentType.getString(c, "player");
		String perm = StringArgumentType.getString(c, "perm");
		// Checks the online players and acts on the first one whose name equals the argument
		// exactly, case included.
		for (ServerPlayerEntity p : c.getSource().func_197023_e().func_73046_m().func_184103_al().func_181057_v()) {
			if (p.func_200200_C_().getString().equals(name)) {
				GamePlayer gp = PlayerManager.getPlayer(p.func_110124_au());
				// Granting a permission the player already holds adds nothing, so the set gets no
				// duplicates.
				if (grant && !gp.getPermissions().contains(perm)) {
					gp.addPermission(perm);
				}
				if (!grant) {
					// Revoke calls removePermission whether or not the player holds the
					// permission.
					gp.removePermission(perm);
				}
				c.getSource().func_197030_a(new StringTextComponent((grant ? "Granted " : "Revoked ") + perm + " for " + name), true);
				return 1;
			}
		}
		c.getSource().func_197021_a(new StringTextComponent("No player named " + name + " is online."));
		return 0;
	}
}
