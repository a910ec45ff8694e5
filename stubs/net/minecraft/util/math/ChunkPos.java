// Stand-in for Minecraft net.minecraft.util.math.ChunkPos: a chunk's x, z (block coordinates / 16), equal by value.
package net.minecraft.util.math;

public class ChunkPos {
	public final int field_77276_a;
	public final int field_77275_b;

	public ChunkPos(int x, int z) {
		field_77276_a = x;
		field_77275_b = z;
	}

	public ChunkPos(BlockPos pos) {
		this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChunkPos c && c.field_77276_a == field_77276_a && c.field_77275_b == field_77275_b;
	}

	@Override
	public int hashCode() {
		return field_77276_a * 31 + field_77275_b;
	}
}
