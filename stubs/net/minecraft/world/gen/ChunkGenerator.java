// Stand-in for Minecraft net.minecraft.world.gen.ChunkGenerator: a terrain generator (none runs here).
package net.minecraft.world.gen;

public abstract class ChunkGenerator<C extends GenerationSettings> {
}
