// Stand-in for Minecraft net.minecraft.network.datasync.EntityDataManager: an entity's synced values by key.
package net.minecraft.network.datasync;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;

public class EntityDataManager {
	private final Map<DataParameter<?>, Object> values = new ConcurrentHashMap<>();

	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> owner, IDataSerializer<T> serializer) {
		return new DataParameter<>();
	}

	/**
	 * Registering a key twice overwrites it in this stub, unlike Minecraft, which throws for a
	 * duplicate key.
	 */
	public <T> void func_187214_a(DataParameter<T> key, T value) {
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) {
		return (T) values.get(key);
	}

	public <T> void func_187227_b(DataParameter<T> key, T value) {
		values.put(key, value);
	}
}
