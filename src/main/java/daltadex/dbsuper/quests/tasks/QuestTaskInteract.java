/*
 * A one-step task: progress starts at 0 with a maximum of 1, and the stored entity type is what
 * the clicked entity must match.
 */
package daltadex.dbsuper.quests.tasks;

import net.minecraft.entity.EntityType;

import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestTask;

/**
 * Done by right-clicking an entity of the target type (EntityEnemyDBS).
 */
public class QuestTaskInteract extends QuestTask {
	private final EntityType<?> target;
	private final String saveID;

	public QuestTaskInteract(Quest quest, EntityType<?> target, String saveID) {
		super(quest, 0, 1);
		this.target = target;
		this.saveID = saveID;
	}

	public EntityType<?> getTargetType() {
		return target;
	}

	@Override
	public String getSaveID() {
		return saveID;
	}
}
