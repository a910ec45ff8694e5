/*
 * Quest that completes when the player reaches the biome Biomes.field_76770_e, awards 1000
 * experience, and chains into QuestKillNappa. It is also the restart point: QuestKillNappa.onFail,
 * QuestKillVegetaS1.onFail and the missed ending of QuestKillVegetaS1's cutscene each start a new
 * instance, and QuestKillVegetaS1 passes one to setCinimatic.
 */
package daltadex.dbsuper.quests.starterpack.saiyansaga;

import net.minecraft.world.biome.Biomes;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.rewards.QuestRewardExp;
import daltadex.dbsuper.quests.tasks.QuestTaskTravelBiome;

public class QuestFindSaiyans extends Quest{

	public QuestFindSaiyans(GamePlayer questHolder) {
		super("Attack of the Saiyans: Part 1",questHolder,"aots1");
		this.addTask(new QuestTaskTravelBiome(this,Biomes.field_76770_e,"pos"));
		this.addReward(new QuestRewardExp(1000));
	}

	@Override
	protected void onComplete(GamePlayer gp) {
		gp.sendMessage("Vegeta: Hmph, finally he's shown himself! Finish them off Nappa!");
		gp.sendMessage("Nappa: Ahhahaha! Gladly!");
		// Building QuestKillNappa spawns Nappa and Vegeta at the player right away, inside this
		// completion call.
		this.setNextQuest(new QuestKillNappa(gp));
	}

	@Override
	protected void onFail(GamePlayer gp) {
	}

	@Override
	public String getDescription() {
		return "The saiyans have arrived]but you are running late.]You sense the life forces]of your friends who are holding]the saiyans at bay, are starting]to vanish.]Only two remain in the fight.]Fly to the wasteland as]fast as you can, the lives]of your son and your best]friend depend on it!";
	}

}
