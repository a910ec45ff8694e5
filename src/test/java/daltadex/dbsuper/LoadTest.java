/*
 * Boots the mod inside a StandInHost and checks what loading registered. The client test passes
 * false to start, then checks counts of network messages, key bindings, entity types, dimensions,
 * features, sounds and biomes, the race and transformation table bounds, an IMC message and six
 * commands. The server test passes true in a separate class loader and checks that a ServerProxy
 * was chosen and no key bindings were registered.
 */
package daltadex.dbsuper;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import daltadex.dbsuper.client.PlayerRenderHandler;
import daltadex.dbsuper.client.gui.GuiManager;
import daltadex.dbsuper.client.gui.RaceSelectGUI;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.network.NetworkManager;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.Feature;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ModDimension;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.fml.client.registry.ClientRegistry;

class LoadTest {
	@Test
	void clientLoadRegistersEverything() {
		StandInHost h = StandInHost.start(false);
		assertEquals(15, NetworkManager.inst.messages.size());
		// Ten matches the ten fields of DBSKeyBindings.
		assertEquals(10, ClientRegistry.keyBindings.size());
		GuiManager.openGui(0);
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof RaceSelectGUI);
		assertTrue(((EventBus) MinecraftForge.EVENT_BUS).isRegistered(PlayerRenderHandler.class));
		assertNotNull(RaceRegistry.getRace(6));
		// Races 0 to 6 exist and 7 throws, so the table holds seven races; likewise
		// transformations 0 to 26 hold twenty-seven.
		assertThrows(IndexOutOfBoundsException.class, () -> RaceRegistry.getRace(7));
		assertNotNull(RaceRegistry.getTransformation(26));
		assertThrows(IndexOutOfBoundsException.class, () -> RaceRegistry.getTransformation(27));
		// Ten matches Reference's ten fields, and five sounds match SoundsDBS's five constants.
		assertEquals(10, StandInHost.registered(EntityType.class).size());
		assertEquals(2, StandInHost.registered(ModDimension.class).size());
		assertEquals(1, StandInHost.registered(Feature.class).size());
		assertEquals(5, StandInHost.registered(SoundEvent.class).size());
		assertEquals(2, StandInHost.registered(Biome.class).size());
		// Every registered biome must carry at least one BiomeDictionary type.
		for (Object b : StandInHost.registered(Biome.class)) assertFalse(BiomeDictionary.getTypes((Biome) b).isEmpty());
		InterModComms.IMCMessage imc = InterModComms.messages.get(0);
		assertEquals("helloworld", imc.method);
		assertTrue(imc.read);
		// ServerManager.inject supplies five of these command names; expgain comes from elsewhere.
		for (String c : new String[] { "expgain", "claim", "unclaim", "lockworld", "unlockworld", "dbsperm" })
			assertNotNull(h.server.getCommandDispatcher().getRoot().getChild(c), c);
	}

	/** The mod loads once per JVM, so the dedicated server loads it afresh in its own class loader. */
	@Test
	void dedicatedServerTakesServerProxy() throws Exception {
		// Reuses the test loader's URLs when it is a URLClassLoader, otherwise rebuilds them from
		// java.class.path.
		URL[] cp = getClass().getClassLoader() instanceof URLClassLoader u ? u.getURLs()
				: Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator)).map(p -> uncheckedUrl(Path.of(p))).toArray(URL[]::new);
		// With the platform loader as parent, the mod and host classes load again instead of being
		// shared with the test's loader, so their static state starts fresh.
		try (URLClassLoader fresh = new URLClassLoader(cp, ClassLoader.getPlatformClassLoader())) {
			fresh.loadClass(StandInHost.class.getName()).getMethod("start", boolean.class).invoke(null, true);
			// Reflection is needed because classes from the fresh loader are distinct types from
			// the test's own copies.
			Object proxy = fresh.loadClass("daltadex.dbsuper.main.Main").getMethod("getProxy").invoke(null);
			assertEquals("ServerProxy", proxy.getClass().getSimpleName());
			assertEquals(0, ((java.util.List<?>) fresh.loadClass(ClientRegistry.class.getName()).getField("keyBindings").get(null)).size());
		}
	}

	/**
	 * Wraps the checked MalformedURLException so the conversion can run inside a stream map.
	 */
	private static URL uncheckedUrl(Path p) {
		try {
			return p.toUri().toURL();
		} catch (java.net.MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}
}
