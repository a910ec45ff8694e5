// Stand-in for Forge net.minecraftforge.event.ForgeEventFactory: event hooks; nothing listens for projectile impacts here.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.RayTraceResult;

public class ForgeEventFactory {
	public static boolean onProjectileImpact(Entity entity, RayTraceResult ray) {
		return false;
	}
}
