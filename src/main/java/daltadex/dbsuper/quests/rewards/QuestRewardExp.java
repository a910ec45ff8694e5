/*
 * Grants a fixed experience amount, passed to GamePlayer.addExp each time awardPlayer runs.
 */
package daltadex.dbsuper.quests.rewards;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.quests.IQuestReward;

public class QuestRewardExp implements IQuestReward {
	private final int exp;

	public QuestRewardExp(int exp) {
		this.exp = exp;
	}

	@Override
	public void awardPlayer(GamePlayer gp) {
		gp.addExp(exp);
	}
}
