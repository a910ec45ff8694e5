// Stand-in for Minecraft net.minecraft.util.math.BlockRayTraceResult: a trace that hit a block, or missed.
package net.minecraft.util.math;

public class BlockRayTraceResult extends RayTraceResult {
	private final boolean miss;
	private final BlockPos pos;

	public BlockRayTraceResult(boolean miss, BlockPos pos) {
		this.miss = miss;
		this.pos = pos;
	}

	@Override
	public RayTraceResult.Type func_216346_c() {
		return miss ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK;
	}

	public BlockPos func_216350_a() {
		return pos;
	}
}
