// Stand-in for Minecraft net.minecraft.block.Block: a block kind with one state.
package net.minecraft.block;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
	private final BlockState state = new BlockState(this);

	public BlockState func_176223_P() {
		return state;
	}
}
