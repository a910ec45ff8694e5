// Stand-in for Forge net.minecraftforge.client.event.RenderGameOverlayEvent: one HUD element about to be drawn (cancelable).
package net.minecraftforge.client.event;

import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
	public enum ElementType { HEALTH, TEXT }

	private final ElementType type;
	private final MainWindow window;

	public RenderGameOverlayEvent(ElementType type, MainWindow window) {
		this.type = type;
		this.window = window;
	}

	/**
	 * Here every overlay event is cancelable, while Forge makes only Pre cancelable.
	 */
	@Override
	public boolean isCancelable() {
		return true;
	}

	public ElementType getType() {
		return type;
	}

	public MainWindow getWindow() {
		return window;
	}

	public static class Pre extends RenderGameOverlayEvent {
		public Pre(ElementType type, MainWindow window) {
			super(type, window);
		}
	}

	public static class Text extends Pre {
		public Text(MainWindow window) {
			super(ElementType.TEXT, window);
		}
	}
}
