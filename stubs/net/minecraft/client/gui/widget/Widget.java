// Stand-in for Minecraft net.minecraft.client.gui.widget.Widget: a screen element with a label.
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.AbstractGui;

public abstract class Widget extends AbstractGui {
	private final String message;

	public Widget(int x, int y, int width, int height, String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
