/*
 * Quest that completes once its single QuestTaskTravelBiome task for BiomesDBS.NAMEK, saved under
 * "namek", is done; it adds no reward, and its completion and failure hooks do nothing.
 */
package daltadex.dbsuper.quests.starterpack.nameksaga;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.common.world.biome.BiomesDBS;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.tasks.QuestTaskTravelBiome;

public class QuestGoToNamek extends Quest{

	public QuestGoToNamek(GamePlayer gp) {
		super("Go to Planet Namek", gp, "namek");
		this.addTask(new QuestTaskTravelBiome(this,BiomesDBS.NAMEK,"namek"));
	}

	/**
	 * No next quest is set here, so Quest.complete removes this quest and starts nothing after it.
	 */
	@Override
	protected void onComplete(GamePlayer gp) {
	}

	@Override
	protected void onFail(GamePlayer gp) {
	}

	@Override
	public String getDescription() {
		return "Thank you for playing]Dragon Block Super!]Unfortunatly the content]that you are requesting]isn't finished yet, but]keep your eyes peeled for]updates!";
	}

}
