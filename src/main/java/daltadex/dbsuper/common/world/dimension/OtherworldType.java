package daltadex.dbsuper.common.world.dimension;

import net.minecraft.world.dimension.DimensionType;

/** Holds the Otherworld's DimensionType once DimensionsDBS has registered it. */
public class OtherworldType {
	static DimensionType type;

	public static DimensionType getDimensionType() {
		return type;
	}
}
