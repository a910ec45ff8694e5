// Stand-in for Forge net.minecraftforge.fml.loading.moddiscovery.ModFile: a mod file (here a directory) and its locator.
package net.minecraftforge.fml.loading.moddiscovery;

import java.nio.file.Path;

import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.forgespi.locating.IModLocator;

public class ModFile implements IModFile {
	private final Path root;

	public ModFile(Path root) {
		this.root = root;
	}

	public IModLocator getLocator() {
		return (file, path) -> ((ModFile) file).root.resolve(String.join("/", path));
	}
}
