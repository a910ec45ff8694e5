package daltadex.dbsuper.client.gui;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;

/**
 * Screens opened by id from the server (PacketOpenGui); each needs a public no-arg constructor.
 */
public class GuiManager {

	static HashMap<Integer, Class<? extends Screen>> guis = new HashMap<>();

	public static void registerGui(int id, Class<? extends Screen> screen) {
		guis.put(id, screen);
	}

	public static void openGui(int id) {
		try {
			Minecraft.func_71410_x().func_147108_a(guis.get(id).getConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot open gui " + id, e);
		}
	}
}
