package daltadex.dbsuper.serverutils;

import java.util.UUID;

/**
 * Whoever owns a claimed chunk; a claim loaded for an offline player is a lambda over its UUID.
 */
public interface IChunkOwner {
	UUID getOwnerID();
}
