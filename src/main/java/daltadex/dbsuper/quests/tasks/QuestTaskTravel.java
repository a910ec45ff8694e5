/*
 * A one-step travel task: progress starts at 0 of 1, and the stored block position is the spot
 * that getTarget hands to the per-tick distance check.
 */
package daltadex.dbsuper.quests.tasks;

import net.minecraft.util.math.BlockPos;

import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestTask;

/**
 * Done within 5 blocks of the target, checked each tick by GamePlayer.tick.
 */
public class QuestTaskTravel extends QuestTask {
	private final BlockPos target;
	private final String saveID;

	public QuestTaskTravel(Quest quest, BlockPos target, String saveID) {
		super(quest, 0, 1);
		this.target = target;
		this.saveID = saveID;
	}

	public BlockPos getTarget() {
		return target;
	}

	@Override
	public String getSaveID() {
		return saveID;
	}
}
