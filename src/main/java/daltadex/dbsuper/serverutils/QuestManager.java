/*
 * Maps each quest's save ID to its constructor, so a saved ID turns back into a live quest bound
 * to a player. init fills the static map, and getQuest looks the ID up and calls the constructor,
 * so any side effects a constructor has run on every call.
 */
package daltadex.dbsuper.serverutils;

import java.util.HashMap;
import java.util.function.Function;

import daltadex.dbsuper.common.GamePlayer;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.starterpack.nameksaga.QuestGoToNamek;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestAskYemma;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestFindRaditz;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestFindSaiyans;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestKillNappa;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestKillRaditz;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestKillVegetaS1;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestKingKai;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestTalkKrillin;

/**
 * Builds a player's saved quests back from their save IDs.
 */
public class QuestManager {
	private static HashMap<String, Function<GamePlayer, Quest>> quests = new HashMap<>();

	public static void init() {
		// Each key must equal the save ID its quest passes to its super constructor, as kingkai
		// does in QuestKingKai.
		quests.put("raditz", QuestFindRaditz::new);
		quests.put("raditz2", QuestKillRaditz::new);
		quests.put("yemma", QuestAskYemma::new);
		quests.put("kingkai", QuestKingKai::new);
		quests.put("aots1", QuestFindSaiyans::new);
		quests.put("nappa", QuestKillNappa::new);
		quests.put("vegeta", QuestKillVegetaS1::new);
		quests.put("krillin", QuestTalkKrillin::new);
		quests.put("namek", QuestGoToNamek::new);
	}

	/**
	 * A new quest for the player; "raditz2", "nappa" and "krillin" spawn their NPCs at the player.
	 */
	public static Quest getQuest(String saveID, GamePlayer gp) {
		// An ID that init never put, or any call made before init, makes get return null and apply
		// throw NullPointerException.
		return quests.get(saveID).apply(gp);
	}
}
