// Stand-in for Minecraft net.minecraft.client.renderer.entity.model.PlayerModel: the biped plus its wear layers.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
	public ModelRenderer field_178734_a = part(), field_178732_b = part(), field_178733_c = part(), field_178731_d = part(), field_178730_v = part();

	/**
	 * The small-arms flag is ignored here.
	 */
	public PlayerModel(float modelSize, boolean smallArms) {
		super(modelSize);
	}
}
