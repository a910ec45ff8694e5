/*
 * Space pod entity with no synced data and nothing saved or loaded; its three hooks are empty.
 */
package daltadex.dbsuper.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/** A Saiyan space pod: a plain entity with no data of its own. */
public class EntitySpacePod extends Entity {

	public EntitySpacePod(EntityType<EntitySpacePod> type, World world) {
		super(type, world);
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void func_70037_a(CompoundNBT compound) {
	}

	@Override
	protected void func_213281_b(CompoundNBT compound) {
	}

	@Override
	public IPacket<?> func_213297_N() {
		// Forge's spawning packet lets clients create this modded entity type.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
