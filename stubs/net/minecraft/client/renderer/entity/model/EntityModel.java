// Stand-in for Minecraft net.minecraft.client.renderer.entity.model.EntityModel: a model posed from an entity.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
	public float field_217112_c;
	public boolean field_217113_d;

	/**
	 * Maps textures to translucent entity types here; Minecraft's default is the cutout, no-cull
	 * entity type.
	 */
	protected EntityModel() {
		super(RenderType::func_228644_e_);
	}

	public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

	public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
	}

	public void func_217111_a(EntityModel<T> other) {
		other.field_217112_c = field_217112_c;
		other.field_217113_d = field_217113_d;
	}
}
