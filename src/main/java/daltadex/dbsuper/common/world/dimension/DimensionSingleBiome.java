/*
 * Base for dimensions that use one fixed biome everywhere: the subclass passes the biome in, and
 * the chunk generator pairs overworld-style terrain with a single-biome provider. The remaining
 * overrides return fixed values, so the time-of-day fraction, a colour vector and several flags
 * are the same for every subclass.
 */
package daltadex.dbsuper.common.world.dimension;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.SingleBiomeProvider;
import net.minecraft.world.biome.provider.SingleBiomeProviderSettings;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.OverworldChunkGenerator;
import net.minecraft.world.gen.OverworldGenSettings;

/** A surface-like dimension with one biome everywhere; players respawn in the overworld. */
public abstract class DimensionSingleBiome extends Dimension {
	/**
	 * Set once by the constructor and read each time a chunk generator is created.
	 */
	private final Biome biome;

	protected DimensionSingleBiome(World world, DimensionType type, Biome biome) {
		super(world, type, 0.0F);
		this.biome = biome;
	}

	@Override
	public ChunkGenerator<?> func_186060_c() {
		// A new generator is built on each call; the provider settings come from the world's data
		// and are pinned to biome.
		return new OverworldChunkGenerator(field_76579_a, new SingleBiomeProvider(new SingleBiomeProviderSettings(field_76579_a.func_72912_H()).func_205436_a(biome)), new OverworldGenSettings());
	}

	/**
	 * No position is returned for any chunk, whatever checkValid is.
	 */
	@Override
	public BlockPos func_206920_a(ChunkPos chunkPos, boolean checkValid) {
		return null;
	}

	/**
	 * Likewise null for every x and z.
	 */
	@Override
	public BlockPos func_206921_a(int x, int z, boolean checkValid) {
		return null;
	}

	@Override
	public float func_76563_a(long worldTime, float partialTicks) {
		// Shifts the day fraction back a quarter and wraps negatives: worldTime 0 gives -0.25,
		// then 0.75; worldTime 6000 gives 0; worldTime 30000 reduces to 6000 and also gives 0.
		float angle = ((worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
		return angle < 0 ? angle + 1 : angle;
	}

	@Override
	public boolean func_76569_d() {
		return true;
	}

	@Override
	public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
		// The same colour vector for every angle and tick.
		return new Vec3d(0.75D, 0.85D, 1.0D);
	}

	@Override
	public boolean func_76567_e() {
		return false;
	}

	@Override
	public boolean func_76568_b(int x, int z) {
		// False for all coordinates.
		return false;
	}
}
