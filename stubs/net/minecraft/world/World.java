// Stand-in for Minecraft net.minecraft.world.World: a dimension's entities and block map, its biome from its dimension's generator; ticks its entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.SingleBiomeProvider;
import net.minecraft.world.biome.provider.SingleBiomeProviderSettings;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.OverworldChunkGenerator;
import net.minecraft.world.gen.OverworldGenSettings;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.world.BlockEvent;

public abstract class World implements IWorld {
	public final boolean field_72995_K;
	public final List<Entity> entities = new CopyOnWriteArrayList<>();
	public final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
	private ChunkGenerator<?> generator;
	protected WorldInfo info = new WorldInfo();
	private final Dimension dimension;

	protected World(DimensionType type, boolean isRemote) {
		field_72995_K = isRemote;
		dimension = type.create(this);
	}

	/** Ticks every entity (ticksExisted first) and drops the removed ones. */
	public void tick() {
		for (Entity e : entities) {
			if (!e.field_70128_L) {
				e.field_70173_aa++;
				e.func_70071_h_();
			}
			if (e.field_70128_L) entities.remove(e);
		}
	}

	/** Posts EntityJoinWorldEvent; a cancelled entity is not added. */
	public boolean func_217376_c(Entity e) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(e, this))) return false;
		entities.add(e);
		e.onAddedToWorld();
		return true;
	}

	/** A player breaking a block: posts BlockEvent.BreakEvent; a cancelled break leaves the block. */
	public boolean breakBlock(BlockPos pos, PlayerEntity player) {
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos, player))) return false;
		blocks.remove(pos);
		return true;
	}

	public PlayerEntity func_217371_b(UUID id) {
		for (PlayerEntity p : func_217369_A()) if (p.func_110124_au().equals(id)) return p;
		return null;
	}

	public List<? extends PlayerEntity> func_217369_A() {
		return func_217357_a(PlayerEntity.class, null);
	}

	/** Entities of that class inside the box (any box when null). */
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities) if (type.isInstance(e) && (box == null || box.func_72326_a(e.func_174813_aQ()))) found.add((T) e);
		return found;
	}

	public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
		List<Entity> found = func_217357_a(Entity.class, box);
		found.removeIf(e -> e == except || !filter.test(e));
		return found;
	}

	/**
	 * Any position is stored here; Minecraft gives void air outside the build height.
	 */
	public BlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		if (state.func_177230_c() == Blocks.field_150350_a) blocks.remove(pos);
		else blocks.put(pos, state);
		return true;
	}

	public boolean func_175656_a(BlockPos pos, BlockState state) {
		return func_180501_a(pos, state, 3);
	}

	/** The biome of this world's chunk generator (made by its dimension on first use). */
	public Biome func_226691_t_(BlockPos pos) {
		if (generator == null) generator = dimension.func_186060_c();
		return generator.func_202090_b().func_225526_b_(pos.func_177958_n() >> 2, pos.func_177956_o() >> 2, pos.func_177952_p() >> 2);
	}

	/** Host helper for tests: this world's generator becomes a single-biome one of that biome. */
	public void hostSetBiome(Biome biome) {
		generator = new OverworldChunkGenerator(this, new SingleBiomeProvider(new SingleBiomeProviderSettings(info).func_205436_a(biome)), new OverworldGenSettings());
	}

	/** A chunk view whose surface is one above the highest block in that column (0 when empty). */
	@Override
	public IChunk func_217349_x(BlockPos pos) {
		return new IChunk() {
			@Override
			public int func_201576_a(Heightmap.Type type, int x, int z) {
				int top = 0;
				for (BlockPos p : blocks.keySet()) if (p.func_177958_n() == x && p.func_177952_p() == z) top = Math.max(top, p.func_177956_o() + 1);
				return top;
			}

			@Override
			public ChunkPos func_76632_l() {
				return new ChunkPos(pos);
			}
		};
	}

	@Override
	public Dimension func_201675_m() {
		return dimension;
	}

	@Override
	public WorldInfo func_72912_H() {
		return info;
	}

	@Override
	public boolean func_201670_d() {
		return field_72995_K;
	}

	public MinecraftServer func_73046_m() {
		return null;
	}

	/**
	 * Both sound methods are empty here; a Minecraft server world sends the sound to nearby
	 * players.
	 */
	public void func_184133_a(PlayerEntity exclude, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
	}

	public void func_184148_a(PlayerEntity exclude, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
	}

	public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {
	}
}
