/*
 * One-task quest finished by a single interaction with a King Kai entity. On completion it sends
 * two chat lines, restores revival and chains to QuestFindSaiyans; failing does nothing.
 */
package daltadex.dbsuper.quests.starterpack.saiyansaga;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.tasks.QuestTaskInteract;
import daltadex.dbsuper.util.Reference;

public class QuestKingKai extends Quest{

	public QuestKingKai(GamePlayer gp) {
		// The save ID kingkai must equal this quest's key in QuestManager.init, or a saved copy
		// cannot be rebuilt.
		super("Train with King Kai", gp, "kingkai");
		this.addTask(new QuestTaskInteract(this,Reference.KING_KAI,"kingkai").setDescription("Talk to King Kai"));
	}

	@Override
	protected void onComplete(GamePlayer gp) {
		gp.sendMessage("King Kai: You crossed Snake Way? Not bad! Train hard here, and when you're ready");
		gp.sendMessage("King Yemma will send you back to Earth to face the Saiyans.");
		// The only place that lifts QuestKillRaditz's setCanRevive(false), so King Yemma can send
		// the player back again.
		gp.setCanRevive(true);
		this.setNextQuest(new QuestFindSaiyans(gp));
	}

	@Override
	protected void onFail(GamePlayer gp) {
	}

	@Override
	public String getDescription() {
		// Each ] starts a new line of the quest log, which ClientInputTest splits on.
		return "King Yemma let you pass.]Cross Snake Way to the]end and find King Kai,]the only one who can]train you in time.";
	}
}
