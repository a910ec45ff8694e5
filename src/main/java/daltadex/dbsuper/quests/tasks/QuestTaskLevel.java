package daltadex.dbsuper.quests.tasks;

import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestTask;

/**
 * Done on reaching the level: GamePlayer.tick sets progress to the raw level.
 */
public class QuestTaskLevel extends QuestTask {
	private final String saveID;

	public QuestTaskLevel(Quest quest, int level, String saveID) {
		super(quest, 0, level);
		this.saveID = saveID;
	}

	@Override
	public String getSaveID() {
		return saveID;
	}
}
