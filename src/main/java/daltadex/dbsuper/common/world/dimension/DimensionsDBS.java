/*
 * Creates the mod's two dimension factories, then registers each with Forge's DimensionManager.
 * initDIM must run first, because initDIMType reads registry names from the fields it fills.
 */
package daltadex.dbsuper.common.world.dimension;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ModDimension;

/** The mod's dimensions: the Otherworld and Namek. */
public class DimensionsDBS {
	public static ModDimension DIM_OW;
	public static ModDimension DIM_NK;

	public static void initDIM() {
		// Each factory builds the matching Dimension subclass through its (World, DimensionType)
		// constructor.
		DIM_OW = ModDimension.withFactory(DimensionOtherworld::new).setRegistryName(new ResourceLocation("drgnblckspr", "otherworld"));
		DIM_NK = ModDimension.withFactory(DimensionNamek::new).setRegistryName(new ResourceLocation("drgnblckspr", "namek"));
	}

	public static void initDIMType() {
		// Only the Otherworld's returned DimensionType is kept, in OtherworldType; Namek's is not
		// stored here.
		OtherworldType.type = DimensionManager.registerDimension(DIM_OW.getRegistryName(), DIM_OW, null, true);
		DimensionManager.registerDimension(DIM_NK.getRegistryName(), DIM_NK, null, true);
	}
}
