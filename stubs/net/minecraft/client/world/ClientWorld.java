// Stand-in for Minecraft net.minecraft.client.world.ClientWorld: the local client's world; as in single-player it also sees the server world's entities (its own server player aside).
package net.minecraft.client.world;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ClientWorld extends World {
	public ClientWorld(DimensionType type) {
		super(type, true);
	}

	public void func_217411_a(int entityId, Entity entity) {
		entities.add(entity);
	}

	@Override
	public List<AbstractClientPlayerEntity> func_217369_A() {
		return super.func_217357_a(AbstractClientPlayerEntity.class, null);
	}

	@Override
	public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
		List<T> found = super.func_217357_a(type, box);
		ServerPlayerEntity self = Minecraft.func_71410_x().serverPlayer;
		for (T e : self.field_70170_p.<T>func_217357_a(type, box)) if (e != self) found.add(e);
		return found;
	}
}
