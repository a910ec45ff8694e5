/*
 * Quest that completes when the player interacts with the target given by Reference.KING_YEMMA,
 * and then awards 700 experience through QuestRewardExp. On completion it sends two dialogue lines
 * and links QuestKingKai as the next quest, which Quest.complete then starts.
 */
package daltadex.dbsuper.quests.starterpack.saiyansaga;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.rewards.QuestRewardExp;
import daltadex.dbsuper.quests.tasks.QuestTaskInteract;
import daltadex.dbsuper.util.Reference;

public class QuestAskYemma extends Quest{
	public QuestAskYemma(GamePlayer questHolder) {
		super("Talk to King Yemma",questHolder,"yemma");
		this.addTask(new QuestTaskInteract(this,Reference.KING_YEMMA,"yemma"));
		this.addReward(new QuestRewardExp(700));
	}

	@Override
	protected void onComplete(GamePlayer gp) {
		gp.sendMessage(gp.getName()+": King Yemma, I need to train with King Kai so that I can protect the Earth! Please!");
		gp.sendMessage("King Yemma: Fine, but in order to get to King Kai, you'll have to cross Snake Way!");
		// This works because Quest.complete calls onComplete before it reads next; if the link
		// were set after that point, the follow-up quest would never start.
		this.setNextQuest(new QuestKingKai(gp));
	}

	@Override
	protected void onFail(GamePlayer gp) {
	}

	@Override
	public String getDescription() {
		return "The only way for you]to become strong enough]to defeat the other]saiyans is for you to]go train with King Kai, but]you need to first get King]Yemma's permission.";
	}
}
