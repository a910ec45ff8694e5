// Stand-in for Forge net.minecraftforge.fml.loading.moddiscovery.ModFileInfo: a mod's entry, leading to its file.
package net.minecraftforge.fml.loading.moddiscovery;

public class ModFileInfo {
	private final ModFile file;

	public ModFileInfo(ModFile file) {
		this.file = file;
	}

	public ModFile getFile() {
		return file;
	}
}
