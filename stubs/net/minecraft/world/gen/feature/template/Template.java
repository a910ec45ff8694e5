// Stand-in for Minecraft net.minecraft.world.gen.feature.template.Template: a structure read from NBT, pasted into a world.
package net.minecraft.world.gen.feature.template;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class Template {
	private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();

	/** Reads "palette" (block "Name"s) and "blocks" ("pos" [x, y, z], "state" palette index). */
	public void func_186256_b(CompoundNBT nbt) {
		ListNBT palette = (ListNBT) nbt.func_74781_a("palette"), list = (ListNBT) nbt.func_74781_a("blocks");
		for (Object o : list) {
			CompoundNBT b = (CompoundNBT) o;
			ListNBT pos = (ListNBT) b.func_74781_a("pos");
			String name = ((CompoundNBT) palette.get(b.func_74762_e("state"))).func_74779_i("Name");
			blocks.put(new BlockPos((Integer) pos.get(0), (Integer) pos.get(1), (Integer) pos.get(2)), Blocks.byName(name).func_176223_P());
		}
	}

	public void func_186253_b(IWorld world, BlockPos at, PlacementSettings settings) {
		blocks.forEach((p, state) -> world.func_180501_a(new BlockPos(at.func_177958_n() + p.func_177958_n(), at.func_177956_o() + p.func_177956_o(), at.func_177952_p() + p.func_177952_p()), state, 2));
	}
}
