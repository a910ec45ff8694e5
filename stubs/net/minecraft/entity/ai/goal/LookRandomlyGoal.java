// Stand-in for Minecraft net.minecraft.entity.ai.goal.LookRandomlyGoal: look around idly.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
	public LookRandomlyGoal(MobEntity mob) {
	}
}
