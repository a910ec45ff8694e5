// Stand-in for Minecraft net.minecraft.world.gen.surfacebuilders.SurfaceBuilder: lays a biome's top blocks (not here).
package net.minecraft.world.gen.surfacebuilders;

public abstract class SurfaceBuilder<C> {
	public static final SurfaceBuilder<SurfaceBuilderConfig> field_215396_G = new SurfaceBuilder<SurfaceBuilderConfig>() {
	};
}
