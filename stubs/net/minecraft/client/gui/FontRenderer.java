// Stand-in for Minecraft net.minecraft.client.gui.FontRenderer: draws nothing, records each string (cleared every frame); width = character count.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public final List<String> drawn = new ArrayList<>();

	public int func_175063_a(String text, float x, float y, int color) {
		drawn.add(text);
		return (int) x + func_78256_a(text);
	}

	public int func_78256_a(String text) {
		return text.length();
	}
}
