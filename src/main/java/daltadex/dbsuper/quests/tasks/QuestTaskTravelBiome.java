package daltadex.dbsuper.quests.tasks;

import net.minecraft.world.biome.Biome;

import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestTask;

/**
 * Done when the player stands in the target biome, checked each tick by GamePlayer.tick.
 */
public class QuestTaskTravelBiome extends QuestTask {
	private final Biome target;
	private final String saveID;

	public QuestTaskTravelBiome(Quest quest, Biome target, String saveID) {
		super(quest, 0, 1);
		this.target = target;
		this.saveID = saveID;
	}

	public Biome getTarget() {
		return target;
	}

	@Override
	public String getSaveID() {
		return saveID;
	}
}
