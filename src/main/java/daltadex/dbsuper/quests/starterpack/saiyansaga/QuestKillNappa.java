/*
 * Combat quest with a single kill task that needs one EntityNappa, and which fails on player death
 * or disconnect. The constructor spawns Nappa and a Vegeta at the player's position, and tags both
 * with the owner's UUID as spawner. The Vegeta is kept in a field so that onComplete can reverse
 * the two flags set on it at spawn. Completion chains into QuestKillVegetaS1, and failure restarts
 * from QuestFindSaiyans.
 */
package daltadex.dbsuper.quests.starterpack.saiyansaga;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.entity.EntityNappa;
import daltadex.dbsuper.common.entity.EntityVegetaV1;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestFailCondition;
import daltadex.dbsuper.quests.tasks.QuestTaskKill;
import daltadex.dbsuper.util.Reference;

public class QuestKillNappa extends Quest{
	/**
	 * Read in onComplete; the constructor's local of the same name shadows it, so only the
	 * assignment at the end of the constructor fills it.
	 */
	EntityVegetaV1 vegeta;
	public QuestKillNappa(GamePlayer gp) {
		super("Attack of the Saiyans: Part 2",gp,"nappa");
		this.addFailCondition(QuestFailCondition.PLAYER_DEATH);
		this.addFailCondition(QuestFailCondition.PLAYER_DISCONNECT);
		// Progress starts at 0 with a max of 1, so a single counted kill makes isComplete true and
		// lets checkComplete finish the quest.
		this.addTask(new QuestTaskKill(this,0,1,EntityNappa.class,"nappa").setDescription("Defeat Nappa"));
		BlockPos pos = gp.server.func_184103_al().func_177451_a(gp.getOwnerID()).func_180425_c();
		World w = gp.server.func_184103_al().func_177451_a(gp.getOwnerID()).field_70170_p;
		EntityNappa nappa = new EntityNappa(Reference.NAPPA,w);
		nappa.func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		nappa.spawner = gp.getOwnerID();
		w.func_217376_c(nappa);
		nappa.func_110163_bv();
		//spawn vegeta
		EntityVegetaV1 vegeta = new EntityVegetaV1(Reference.VEGETA_SAIYAN_SAGA,w);
		vegeta.spawner = gp.getOwnerID();
		vegeta.func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		// These two calls pass true here and false in onComplete, so if either pair changes, the
		// other must change to match.
		vegeta.func_94061_f(true);
		vegeta.func_184224_h(true);
		w.func_217376_c(vegeta);
		vegeta.func_110163_bv();
		
		this.vegeta = vegeta;
	}

	@Override
	protected void onComplete(GamePlayer gp) {
		gp.sendMessage("Vegeta: Hmph, Nappa lost, idiot. But now its my turn, prepare for the worst!");
		vegeta.func_184224_h(false);
		vegeta.func_94061_f(false);
		this.setNextQuest(new QuestKillVegetaS1(gp));
	}

	@Override
	protected void onFail(GamePlayer gp) {
		gp.sendMessage("Nappa: HA! Down he goes like the rest of them!");
		// Quest.failQuest calls onFail before removeQuest, so the restarted quest begins while
		// this one is still in the player's log.
		gp.startQuest(new QuestFindSaiyans(gp));
	}

	@Override
	public String getDescription() {
		return "Take down the evil saiyan,]Nappa, and avenge your]fallen friends!";
	}

}
