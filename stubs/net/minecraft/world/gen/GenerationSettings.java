// Stand-in for Minecraft net.minecraft.world.gen.GenerationSettings: a generator's settings.
package net.minecraft.world.gen;

public class GenerationSettings {
}
