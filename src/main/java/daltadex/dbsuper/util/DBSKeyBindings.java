/*
 * Declares the mod's ten client key bindings as static fields in one category, with translation
 * keys under key.drgnblckspr. LoadTest counts ten registered on a client and none on a dedicated
 * server.
 */
package daltadex.dbsuper.util;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.glfw.GLFW;

/**
 * The mod's key bindings, registered by ClientProxy.init.
 */
public class DBSKeyBindings {

	static final String CATEGORY = "key.categories.drgnblckspr";

	public static KeyBinding menu = new KeyBinding("key.drgnblckspr.menu", GLFW.GLFW_KEY_V, CATEGORY);
	public static KeyBinding transform = new KeyBinding("key.drgnblckspr.transform", GLFW.GLFW_KEY_G, CATEGORY);
	public static KeyBinding revert = new KeyBinding("key.drgnblckspr.revert", GLFW.GLFW_KEY_H, CATEGORY);
	public static KeyBinding charge = new KeyBinding("key.drgnblckspr.charge", GLFW.GLFW_KEY_C, CATEGORY);
	/**
	 * The right and left arrows step the selected skill slot, which ClientInputTest expects to
	 * stay within 1 to 4.
	 */
	public static KeyBinding skill_adv = new KeyBinding("key.drgnblckspr.skill_adv", GLFW.GLFW_KEY_RIGHT, CATEGORY);
	public static KeyBinding skill_ret = new KeyBinding("key.drgnblckspr.skill_ret", GLFW.GLFW_KEY_LEFT, CATEGORY);
	/**
	 * The same key locks onto the entity ahead and, pressed again, releases it.
	 */
	public static KeyBinding onLockPress = new KeyBinding("key.drgnblckspr.lock", GLFW.GLFW_KEY_R, CATEGORY);
	public static KeyBinding useSkill = new KeyBinding("key.drgnblckspr.use_skill", GLFW.GLFW_KEY_Z, CATEGORY);
	public static KeyBinding fly = new KeyBinding("key.drgnblckspr.fly", GLFW.GLFW_KEY_X, CATEGORY);
	public static KeyBinding quests = new KeyBinding("key.drgnblckspr.quests", GLFW.GLFW_KEY_J, CATEGORY);
}
