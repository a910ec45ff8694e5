// Stand-in for Forge net.minecraftforge.registries.IForgeRegistry: a registry the mod adds entries to.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
	void register(V value);

	Class<V> getRegistrySuperType();
}
