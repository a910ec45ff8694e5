package daltadex.dbsuper.quests.starterpack.saiyansaga;

import net.minecraft.entity.player.ServerPlayerEntity;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.entity.EntityKrillin;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.starterpack.nameksaga.QuestGoToNamek;
import daltadex.dbsuper.quests.tasks.QuestTaskInteract;
import daltadex.dbsuper.util.Reference;

public class QuestTalkKrillin extends Quest{
	/**
	 * The Krillin spawned for this quest, replaced by the one the player clicks (setKrillin).
	 */
	EntityKrillin krillin;

	/**
	 * Spawns Krillin at the holder, bound to the holder like the saga's enemies, so a quest loaded
	 * at log-in brings its own Krillin back.
	 */
	public QuestTalkKrillin(GamePlayer gp) {
		super("Talk to Krillin", gp, "krillin");
		this.addTask(new QuestTaskInteract(this,Reference.KRILLIN_SAIYAN_SAGA,"krillin").setDescription("Talk to Krillin"));
		ServerPlayerEntity pe = gp.server.func_184103_al().func_177451_a(gp.getOwnerID());
		krillin = new EntityKrillin(Reference.KRILLIN_SAIYAN_SAGA,pe.field_70170_p);
		krillin.func_70634_a(pe.func_180425_c().func_177958_n(), pe.func_180425_c().func_177956_o(), pe.func_180425_c().func_177952_p());
		krillin.spawner = gp.getOwnerID();
		pe.field_70170_p.func_217376_c(krillin);
	}

	public void setKrillin(EntityKrillin k) {
		this.krillin = k;
	}

	@Override
	protected void onComplete(GamePlayer gp) {
		gp.sendMessage("Krillin: You beat Vegeta! But the dragon balls are gone... There may be");
		gp.sendMessage("another set on Planet Namek. Let's go!");
		krillin.func_70106_y();
		this.setNextQuest(new QuestGoToNamek(gp));
	}

	@Override
	protected void onFail(GamePlayer gp) {
	}

	@Override
	public String getDescription() {
		return "Vegeta has fled Earth.]Krillin is waiting to]talk with you about]what comes next.";
	}
}
