/*
 * Immutable record of a chunk position, its owner and its dimension. dim is package-private so
 * ServerManager can filter claims by dimension directly.
 */
package daltadex.dbsuper.serverutils;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.dimension.DimensionType;

/**
 * One claimed chunk of one dimension.
 */
public class ChunkClaim {
	private final ChunkPos pos;
	private final IChunkOwner owner;
	final DimensionType dim;

	public ChunkClaim(ChunkPos pos, IChunkOwner owner, DimensionType dim) {
		this.pos = pos;
		this.owner = owner;
		this.dim = dim;
	}

	public ChunkPos getClaimPos() {
		return pos;
	}

	public IChunkOwner getOwner() {
		return owner;
	}
}
