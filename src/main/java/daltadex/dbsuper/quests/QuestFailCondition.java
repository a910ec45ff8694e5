package daltadex.dbsuper.quests;

/**
 * Events that fail a quest holding the condition: death (EventHandler.onDie) and log-out (GamePlayer.save).
 */
public enum QuestFailCondition {
	PLAYER_DEATH, PLAYER_DISCONNECT
}
