// Stand-in for Forge net.minecraftforge.client.event.RenderPlayerEvent: a player about to be drawn by its renderer.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraftforge.eventbus.api.Event;

public class RenderPlayerEvent extends Event {
	private final PlayerRenderer renderer;

	public RenderPlayerEvent(PlayerRenderer renderer) {
		this.renderer = renderer;
	}

	public PlayerRenderer getRenderer() {
		return renderer;
	}

	public static class Pre extends RenderPlayerEvent {
		public Pre(PlayerRenderer renderer) {
			super(renderer);
		}
	}
}
