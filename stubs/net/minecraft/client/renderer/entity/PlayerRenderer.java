// Stand-in for Minecraft net.minecraft.client.renderer.entity.PlayerRenderer: the player renderer of one model kind.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
	private static final ResourceLocation SKIN = new ResourceLocation("textures/entity/steve.png");

	public PlayerRenderer(EntityRendererManager manager, boolean smallArms) {
		super(manager, new PlayerModel<>(0, smallArms), 0.5f);
	}

	/**
	 * Always the default skin here; Minecraft's returns the player's own skin.
	 */
	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) {
		return SKIN;
	}
}
