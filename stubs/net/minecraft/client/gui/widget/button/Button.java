// Stand-in for Minecraft net.minecraft.client.gui.widget.button.Button: a labelled button whose press runs its action.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;

public class Button extends Widget {
	private final IPressable action;

	public Button(int x, int y, int width, int height, String label, IPressable action) {
		super(x, y, width, height, label);
		this.action = action;
	}

	public void onPress() {
		action.onPress(this);
	}

	public interface IPressable {
		void onPress(Button button);
	}
}
