// Stand-in for Forge net.minecraftforge.forgespi.locating.IModLocator: resolves a path inside a mod file.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModLocator {
	Path findPath(IModFile modFile, String... path);
}
