/*
 * Builds a rainy, plains-category biome in its constructor, adds four DefaultBiomeFeatures groups
 * to it and names it drgnblckspr:namek_biome. Both colour settings in the builder use the RGB
 * value of Color.CYAN.
 */
package daltadex.dbsuper.common.world.biome;

import java.awt.Color;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.DefaultBiomeFeatures;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;

public class BiomeNamek extends Biome
{
    public BiomeNamek()
    {
        // The surface builder config takes three block states: one from Blocks.field_196658_i,
        // then two from Blocks.field_150346_d, so the second and third entries share a block.
        super((new Biome.Builder()).func_205416_a(new
                ConfiguredSurfaceBuilder(SurfaceBuilder.field_215396_G,
                new SurfaceBuilderConfig(Blocks.field_196658_i.func_176223_P(),
                        Blocks.field_150346_d.func_176223_P(),
                        Blocks.field_150346_d.func_176223_P()))).func_205415_a(RainType.RAIN)
                .func_205419_a(Category.PLAINS).func_205417_d(0.2F)
                .func_205421_a(0.1F).func_205420_b(0.5F).func_205414_c(1F)
                .func_205412_a(Color.CYAN.getRGB()).func_205413_b(Color.CYAN.getRGB())
                .func_205418_a(null));

        // These calls come after super because they attach features to the already built biome
        // passed as this.
        DefaultBiomeFeatures.func_222302_w(this);
        DefaultBiomeFeatures.func_222342_U(this);
        DefaultBiomeFeatures.func_222298_O(this);
        DefaultBiomeFeatures.func_222317_ag(this);

        this.setRegistryName(new ResourceLocation("drgnblckspr","namek_biome"));
    }

    @Override
    public String func_210773_k()
    {
        return "Namek";
    }
}
