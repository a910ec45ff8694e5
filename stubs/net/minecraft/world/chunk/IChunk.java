// Stand-in for Minecraft net.minecraft.world.chunk.IChunk: a chunk's surface height and position.
package net.minecraft.world.chunk;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.gen.Heightmap;

public interface IChunk {
	int func_201576_a(Heightmap.Type type, int x, int z);

	ChunkPos func_76632_l();
}
