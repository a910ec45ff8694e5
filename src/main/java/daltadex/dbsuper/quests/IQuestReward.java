package daltadex.dbsuper.quests;

import daltadex.dbsuper.common.GamePlayer;

/**
 * Something a quest hands out on completion, before its onComplete runs.
 */
public interface IQuestReward {
	void awardPlayer(GamePlayer gp);
}
