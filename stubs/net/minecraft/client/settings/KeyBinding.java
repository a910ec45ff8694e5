// Stand-in for Minecraft net.minecraft.client.settings.KeyBinding: a key and whether it is held (Minecraft.press/release set it).
package net.minecraft.client.settings;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
	private final InputMappings.Input key;
	private final String description;
	private boolean down;

	public KeyBinding(String description, int keyCode, String category) {
		key = new InputMappings.Input(keyCode);
		this.description = description;
	}

	public String func_151464_g() {
		return description;
	}

	public boolean func_151470_d() {
		return down;
	}

	public InputMappings.Input getKey() {
		return key;
	}

	public void setPressed(boolean down) {
		this.down = down;
	}
}
