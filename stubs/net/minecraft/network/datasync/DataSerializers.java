// Stand-in for Minecraft net.minecraft.network.datasync.DataSerializers: the serializers of synced values.
package net.minecraft.network.datasync;

public class DataSerializers {
	public static final IDataSerializer<Integer> field_187192_b = new IDataSerializer<Integer>() {
	};
	public static final IDataSerializer<Float> field_187193_c = new IDataSerializer<Float>() {
	};
	public static final IDataSerializer<Boolean> field_187198_h = new IDataSerializer<Boolean>() {
	};
}
