/*
 * A counted task: the caller sets starting progress and the maximum, for example 0 of 3 for three
 * kills, and the target class decides which deaths count.
 */
package daltadex.dbsuper.quests.tasks;

import net.minecraft.entity.Entity;

import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestTask;

/**
 * Counts kills of exactly the target class (EventHandler.onDie).
 */
public class QuestTaskKill extends QuestTask {
	private final Class<? extends Entity> target;
	private final String saveID;

	public QuestTaskKill(Quest quest, float progress, float max, Class<? extends Entity> target, String saveID) {
		super(quest, progress, max);
		this.target = target;
		this.saveID = saveID;
	}

	public Class<?> getTarget() {
		return target;
	}

	@Override
	public String getSaveID() {
		return saveID;
	}
}
