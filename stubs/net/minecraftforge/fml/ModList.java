// Stand-in for Forge net.minecraftforge.fml.ModList: finds the mod file, the classpath root holding META-INF/mods.toml.
package net.minecraftforge.fml;

import java.net.URISyntaxException;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class ModList {
	private static final ModList INSTANCE = new ModList();

	public static ModList get() {
		return INSTANCE;
	}

	/** There is one mod; its file is the classpath root of its mods.toml. */
	public ModFileInfo getModFileById(String modId) {
		try {
			Path toml = Path.of(ModList.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
			return new ModFileInfo(new ModFile(toml.getParent().getParent()));
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}
}
