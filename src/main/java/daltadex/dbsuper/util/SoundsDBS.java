/*
 * Creates five sound events whose location and registry name are both drgnblckspr:<name>; LoadTest
 * expects exactly these five registered.
 */
package daltadex.dbsuper.util;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** The mod's sounds; assets/drgnblckspr/sounds.json names their files. */
public class SoundsDBS {
	public static final SoundEvent HEAVY_PUNCH = sound("heavy_punch");
	public static final SoundEvent CHARGE = sound("charge");
	public static final SoundEvent JUMP = sound("jump");
	public static final SoundEvent KI_BLAST = sound("ki_blast");
	public static final SoundEvent START_CHARGE = sound("start_charge");

	private static SoundEvent sound(String name) {
		// One location serves as both the event id and the registry name, so the two cannot
		// differ.
		ResourceLocation rl = new ResourceLocation("drgnblckspr", name);
		return new SoundEvent(rl).setRegistryName(rl);
	}
}
