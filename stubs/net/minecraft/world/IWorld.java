// Stand-in for Minecraft net.minecraft.world.IWorld: what world events and templates see of a world.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.storage.WorldInfo;

public interface IWorld {
	WorldInfo func_72912_H();

	IChunk func_217349_x(BlockPos pos);

	boolean func_201670_d();

	Dimension func_201675_m();

	boolean func_180501_a(BlockPos pos, BlockState state, int flags);
}
