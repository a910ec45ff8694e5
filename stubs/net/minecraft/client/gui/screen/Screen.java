// Stand-in for Minecraft net.minecraft.client.gui.screen.Screen: a GUI screen that builds its buttons in init().
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
	public final List<Widget> buttons = new ArrayList<>();
	protected Minecraft minecraft;
	protected FontRenderer font;
	public int width, height;

	protected Screen(ITextComponent title) {
	}

	public void init(Minecraft mc, int width, int height) {
		minecraft = mc;
		font = mc.field_71466_p;
		this.width = width;
		this.height = height;
		buttons.clear();
		init();
	}

	protected void init() {
	}

	protected <T extends Widget> T addButton(T button) {
		buttons.add(button);
		return button;
	}

	/**
	 * Draws nothing here; Minecraft's Screen renders each of its buttons.
	 */
	public void render(int mouseX, int mouseY, float partialTicks) {
	}

	public void onClose() {
		minecraft.func_147108_a(null);
	}

	public boolean isPauseScreen() {
		return true;
	}
}
