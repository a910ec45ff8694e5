// Stand-in for Minecraft net.minecraft.world.Teleporter: portal placement (never asked here).
package net.minecraft.world;

import net.minecraft.block.pattern.BlockPattern;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.ITeleporter;

/**
 * All methods return null or false; Minecraft's finds and builds portals.
 */
public class Teleporter implements ITeleporter {
	public Teleporter(ServerWorld world) {
	}

	public BlockPattern.PortalInfo func_222272_a(BlockPos pos, Vec3d motion, Direction direction, double x, double y, boolean isPlayer) {
		return null;
	}

	public boolean func_85188_a(Entity entity) {
		return false;
	}

	public boolean func_222268_a(Entity entity, float yaw) {
		return false;
	}
}
