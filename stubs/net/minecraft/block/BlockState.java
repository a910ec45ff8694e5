// Stand-in for Minecraft net.minecraft.block.BlockState: a block in the world; everything but air is solid.
package net.minecraft.block;

public class BlockState {
	private final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public Block func_177230_c() {
		return block;
	}

	public boolean func_200132_m() {
		return block != Blocks.field_150350_a;
	}
}
