/*
 * Registers /expgain, which adds the given exp to the running player's GamePlayer and reports the
 * amount back.
 */
package daltadex.dbsuper.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

import daltadex.dbsuper.common.PlayerManager;

/**
 * /expgain <amount>: gives the running player exp, with GamePlayer.addExp's level-ups.
 */
public class CommandExpGain {
	public static void register(CommandDispatcher<CommandSource> d) {
		d.register(Commands.func_197057_a("expgain").requires(s -> s.func_197034_c(2))
				.then(Commands.func_197056_a("amount", IntegerArgumentType.integer(1)).executes(c -> {
					ServerPlayerEntity p = c.getSource().func_197035_h();
					int amount = IntegerArgumentType.getInteger(c, "amount");
					// The GamePlayer is looked up by the player's func_110124_au value.
					PlayerManager.getPlayer(p.func_110124_au()).addExp(amount);
					c.getSource().func_197030_a(new StringTextComponent("Gained " + amount + " exp."), false);
					// The amount is also the command's result, so /expgain 50 returns 50.
					return amount;
				})));
	}
}
