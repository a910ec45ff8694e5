// Stand-in for Forge net.minecraftforge.client.event.EntityViewRenderEvent: the camera set-up each frame posts; the camera has no state here, so a turn is dropped.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class EntityViewRenderEvent extends Event {
	public static class CameraSetup extends EntityViewRenderEvent {
		public void setYaw(float yaw) {
		}

		public void setPitch(float pitch) {
		}
	}
}
