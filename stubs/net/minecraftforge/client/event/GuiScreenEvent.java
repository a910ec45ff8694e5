// Stand-in for Forge net.minecraftforge.client.event.GuiScreenEvent: events about the shown screen.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.eventbus.api.Event;

public class GuiScreenEvent extends Event {
	private final Screen gui;

	public GuiScreenEvent(Screen gui) {
		this.gui = gui;
	}

	public Screen getGui() {
		return gui;
	}

	/**
	 * Omits the mouse position and partial-tick fields of Forge's DrawScreenEvent.
	 */
	public static class DrawScreenEvent extends GuiScreenEvent {
		public DrawScreenEvent(Screen gui) {
			super(gui);
		}

		public static class Post extends DrawScreenEvent {
			public Post(Screen gui) {
				super(gui);
			}
		}
	}
}
