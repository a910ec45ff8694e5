/*
 * Keeps a static UUID-keyed map of joined GamePlayer objects; joinPlayer replaces any entry with
 * the same UUID, and isOnline reflects only this map.
 */
package daltadex.dbsuper.common;

import java.util.HashMap;
import java.util.UUID;

/**
 * Manager for all players from this system.
 */
public class PlayerManager
{
	private static HashMap<UUID, GamePlayer> playerMap = new HashMap<>();

	public static void joinPlayer(GamePlayer gp)
	{
		playerMap.put(gp.holder, gp);
	}

	public static void leavePlayer(GamePlayer gp)
	{
		playerMap.remove(gp.holder);
	}

	public static GamePlayer getPlayer(UUID ref)
	{
		return playerMap.get(ref);
	}

	public static boolean isOnline(UUID u)
	{
		return playerMap.containsKey(u);
	}
}
