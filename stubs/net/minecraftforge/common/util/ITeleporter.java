// Stand-in for Forge net.minecraftforge.common.util.ITeleporter: places an entity changing dimension (the host keeps its position).
package net.minecraftforge.common.util;

public interface ITeleporter {
}
