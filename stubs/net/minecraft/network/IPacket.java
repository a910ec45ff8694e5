// Stand-in for Minecraft net.minecraft.network.IPacket: a packet to a client.
package net.minecraft.network;

public interface IPacket<T> {
}
