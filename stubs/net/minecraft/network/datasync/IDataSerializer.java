// Stand-in for Minecraft net.minecraft.network.datasync.IDataSerializer: how a synced value is sent (nothing is sent here).
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
}
