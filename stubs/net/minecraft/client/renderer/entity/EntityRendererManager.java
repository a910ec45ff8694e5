// Stand-in for Minecraft net.minecraft.client.renderer.entity.EntityRendererManager: keeps the player renderers by model kind.
package net.minecraft.client.renderer.entity;

import java.util.Map;

public class EntityRendererManager {
	public final Map<String, PlayerRenderer> skinMap = Map.of("default", new PlayerRenderer(this, false), "slim", new PlayerRenderer(this, true));
}
