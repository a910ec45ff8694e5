// Stand-in for Minecraft net.minecraft.world.gen.OverworldGenSettings: the surface generator's settings.
package net.minecraft.world.gen;

public class OverworldGenSettings extends GenerationSettings {
}
