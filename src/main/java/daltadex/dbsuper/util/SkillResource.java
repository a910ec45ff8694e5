/*
 * Names texture offsets in the skill HUD sheet and registers each one by id so getById can find
 * it.
 */
package daltadex.dbsuper.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A region of textures/gui/skillhud.png: the 24 x 24 bar boxes and the 22 x 22 skill icons.
 */
public class SkillResource {

	/**
	 * Declared before the constants so the map exists when their constructors call put.
	 */
	private static Map<String, SkillResource> byId = new HashMap<String, SkillResource>();

	public static final SkillResource BOX_NORMAL = new SkillResource("boxNormal", 0, 0);
	public static final SkillResource BOX_SELECTED = new SkillResource("boxSelected", 24, 0);
	/**
	 * Icons sit in one row at v = 24, 22 apart: 0, 22, 44 and 66.
	 */
	public static final SkillResource NAN = new SkillResource("nan", 0, 24);
	public static final SkillResource KAIOKEN = new SkillResource("kaioken", 22, 24);
	public static final SkillResource KAMEHAMEHA = new SkillResource("kamehameha", 44, 24);
	public static final SkillResource AWAKEN = new SkillResource("awaken", 66, 24);

	public final int u, v;

	public SkillResource(String id, int u, int v) {
		this.u = u;
		this.v = v;
		byId.put(id, this);
	}

	/**
	 * An unknown id returns null.
	 */
	public static SkillResource getById(String id) {
		return byId.get(id);
	}
}
