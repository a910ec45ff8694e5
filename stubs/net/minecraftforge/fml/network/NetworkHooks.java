// Stand-in for Forge net.minecraftforge.fml.network.NetworkHooks: entity spawn packets (no network here).
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
	/** The in-process client shares the server's entities, so there is no spawn packet to build. */
	public static IPacket<?> getEntitySpawningPacket(Entity entity) {
		return null;
	}
}
