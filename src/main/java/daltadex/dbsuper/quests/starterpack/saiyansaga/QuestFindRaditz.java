/*
 * Quest that completes when its QuestTaskTravel task for block position (300, 0, 300) finishes,
 * then sends three dialogue lines and chains into QuestKillRaditz. It adds no reward and does
 * nothing on failure; QuestKillRaditz also passes a new instance of it to setCinimatic.
 */
package daltadex.dbsuper.quests.starterpack.saiyansaga;

import net.minecraft.util.math.BlockPos;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.tasks.QuestTaskTravel;

public class QuestFindRaditz extends Quest{

	public QuestFindRaditz(GamePlayer questHolder) {
		super("Confront Raditz", questHolder,"raditz");
		this.addTask(new QuestTaskTravel(this,new BlockPos(300,0,300),"pos"));
	}

	@Override
	protected void onComplete(GamePlayer gp) {
		gp.sendMessage("Piccolo: He's too powerful! Hold him off while I");
		gp.sendMessage("charge my attack!");
		gp.sendMessage("Raditz: You can try, but you'll never defeat me!");
		// The QuestKillRaditz constructor runs here, so Raditz and Piccolo spawn at the player
		// during this completion call, before Quest.complete starts the quest.
		this.setNextQuest(new QuestKillRaditz(gp));
	}

	@Override
	protected void onFail(GamePlayer gp) {
	}

	@Override
	public String getDescription() {
		return "An alien spacecraft has crashed]somewhere on planet earth.]The invader's name is Raditz]and he intends to wipe out]all life on earth. You]alone are not powerful enough]to defeat them, so you]gang up with your rival,]Piccolo, to take him down.";
	}

}
