package daltadex.dbsuper.client.render;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;

import daltadex.dbsuper.client.LayerDBSEnemy;
import daltadex.dbsuper.common.entity.EntityEnemyDBS;

/**
 * Draws an enemy or NPC on a player model with its own skin; LayerDBSEnemy adds its race body, hair, form and aura.
 */
public class RenderEnemyDBS<T extends EntityEnemyDBS> extends LivingRenderer<T, PlayerModel<T>> {

	public RenderEnemyDBS(EntityRendererManager manager) {
		super(manager, new PlayerModel<T>(0f, false), 0.5f);
		this.func_177094_a(new LayerDBSEnemy<T, PlayerModel<T>>(this));
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		return entity.skin;
	}
}
