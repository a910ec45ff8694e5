// Stand-in for Minecraft net.minecraft.entity.ai.goal.Goal: an AI goal (goals never run here).
package net.minecraft.entity.ai.goal;

public abstract class Goal {
}
