// Stand-in for Minecraft net.minecraft.command.arguments.EntityAnchorArgument: only its anchor Type (the eyes).
package net.minecraft.command.arguments;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class EntityAnchorArgument {
	public enum Type {
		EYES;

		public Vec3d func_201017_a(Entity e) {
			return e.func_213303_ch().func_72441_c(0, e.func_213302_cg() * 0.85, 0);
		}
	}
}
