package daltadex.dbsuper.common.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

/** The mod's own attributes. */
public class AttributesDBS {
	/** Max health without vanilla's cap of 1024; its own name, so it sits beside vanilla's in the map. */
	public static final IAttribute MAX_HEALTH = new RangedAttribute(null, "drgnblckspr.maxHealth", 20.0D, 0.0D, 1000000.0D).func_111112_a(true);
}
