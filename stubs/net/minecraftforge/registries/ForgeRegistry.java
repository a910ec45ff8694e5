// Stand-in for Forge net.minecraftforge.registries.ForgeRegistry: records the entries registered in it.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Class<V> type;
	public final List<V> entries = new ArrayList<>();

	public ForgeRegistry(Class<V> type) {
		this.type = type;
	}

	@Override
	public void register(V value) {
		entries.add(value);
	}

	@Override
	public Class<V> getRegistrySuperType() {
		return type;
	}
}
