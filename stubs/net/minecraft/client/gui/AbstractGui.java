// Stand-in for Minecraft net.minecraft.client.gui.AbstractGui: text helpers (through the FontRenderer) and a blit that draws nothing.
package net.minecraft.client.gui;

public abstract class AbstractGui {
	public static void blit(int x, int y, int blitOffset, float u, float v, int width, int height, int texHeight, int texWidth) {
	}

	public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
		font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color);
	}

	public void drawString(FontRenderer font, String text, int x, int y, int color) {
		font.func_175063_a(text, x, y, color);
	}
}
