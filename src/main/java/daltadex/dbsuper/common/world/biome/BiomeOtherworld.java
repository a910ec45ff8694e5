/*
 * Builds the Otherworld biome from one Biome.Builder chain passed to the superclass, then names it
 * otherworld_biome in the drgnblckspr namespace, the same namespace the mod's dimensions and
 * check-in station feature use.
 */
package daltadex.dbsuper.common.world.biome;

import java.awt.Color;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;

/** The Otherworld's only biome: dry, no rain. */
public class BiomeOtherworld extends Biome {
	public BiomeOtherworld() {
		// The surface config takes three block states: one from field_196658_i, then the same
		// field_150346_d state twice. The category is plains, and both colour settings get the
		// same orange ARGB value from java.awt.Color.
		super((new Biome.Builder()).func_205416_a(new ConfiguredSurfaceBuilder(SurfaceBuilder.field_215396_G,
				new SurfaceBuilderConfig(Blocks.field_196658_i.func_176223_P(), Blocks.field_150346_d.func_176223_P(),
						Blocks.field_150346_d.func_176223_P()))).func_205415_a(RainType.NONE)
				.func_205419_a(Category.PLAINS).func_205417_d(0F)
				.func_205421_a(0.1F).func_205420_b(0.2F).func_205414_c(2F)
				.func_205412_a(Color.ORANGE.getRGB()).func_205413_b(Color.ORANGE.getRGB())
				.func_205418_a(null));
		// Set once the superclass has built the biome from the finished builder chain.
		this.setRegistryName(new ResourceLocation("drgnblckspr", "otherworld_biome"));
	}
}
