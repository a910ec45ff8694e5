// Stand-in for Minecraft net.minecraft.network.datasync.DataParameter: a key of an entity's synced data.
package net.minecraft.network.datasync;

public class DataParameter<T> {
}
