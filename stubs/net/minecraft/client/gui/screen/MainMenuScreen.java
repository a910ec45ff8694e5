// Stand-in for Minecraft net.minecraft.client.gui.screen.MainMenuScreen: the title screen (empty).
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class MainMenuScreen extends Screen {
	public MainMenuScreen() {
		super(new StringTextComponent(""));
	}
}
