// Stand-in for Minecraft net.minecraft.entity.projectile.ProjectileHelper: a projectile's trace, no physics.
package net.minecraft.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class ProjectileHelper {
	/** The first entity in the box that passes the filter, else a non-air block at the next position, else a miss. */
	public static RayTraceResult func_221267_a(Entity projectile, AxisAlignedBB box, Predicate<Entity> filter, RayTraceContext.BlockMode mode, boolean checkEntities) {
		if (checkEntities) {
			for (Entity e : projectile.field_70170_p.func_175674_a(projectile, box, filter)) return new EntityRayTraceResult(e);
		}
		Vec3d next = projectile.func_213303_ch().func_178787_e(projectile.func_213322_ci());
		BlockPos pos = new BlockPos((int) Math.floor(next.field_72450_a), (int) Math.floor(next.field_72448_b), (int) Math.floor(next.field_72449_c));
		return new BlockRayTraceResult(!projectile.field_70170_p.func_180495_p(pos).func_200132_m(), pos);
	}
}
