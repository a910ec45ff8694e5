// Stand-in for Minecraft net.minecraft.world.dimension.DimensionType: the dimension kinds; the server makes one world each.
package net.minecraft.world.dimension;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class DimensionType extends ForgeRegistryEntry<DimensionType> {
	private static final List<DimensionType> ALL = new CopyOnWriteArrayList<>();
	/**
	 * Only the overworld is predefined; Minecraft also defines the nether and the end.
	 */
	public static final DimensionType field_223227_a_ = new DimensionType(new ResourceLocation("overworld"), OverworldDimension::new);
	private final BiFunction<World, DimensionType, ? extends Dimension> factory;

	/** Registers the new type. */
	public DimensionType(ResourceLocation name, BiFunction<World, DimensionType, ? extends Dimension> factory) {
		this.factory = factory;
		setRegistryName(name);
		ALL.add(this);
	}

	public static Iterable<DimensionType> func_212681_b() {
		return ALL;
	}

	public Dimension create(World world) {
		return factory.apply(world, this);
	}
}
