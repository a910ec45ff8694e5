// Stand-in for the Forge loader and game launcher (net.minecraftforge.fml.StandInHost, host-only): loads the mod, runs server and client; the start.
package net.minecraftforge.fml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.feature.Feature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ModDimension;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;

public class StandInHost {
	/** The physical side the mod was loaded for; null before the first start. */
	public static Dist dist;
	private static StandInHost host;
	private static final Map<Class<?>, ForgeRegistry<?>> registries = new HashMap<>();
	public MinecraftServer server;
	private UUID local;

	public static StandInHost get() {
		return host;
	}

	/** Loads the mod once per JVM, as a game launch does, then starts a new server, as opening a world does. */
	public static StandInHost start(boolean dedicated) {
		Dist d = dedicated ? Dist.DEDICATED_SERVER : Dist.CLIENT;
		if (dist == null) load(d);
		else if (dist != d) throw new IllegalStateException("the mod is already loaded for " + dist);
		if (host != null) for (ServerPlayerEntity p : new ArrayList<>(host.server.func_184103_al().func_181057_v())) host.disconnect(p);
		host = new StandInHost();
		host.server = new MinecraftServer(dedicated);
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(host.server));
		return host;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void load(Dist d) {
		dist = d;
		if (d == Dist.CLIENT) Minecraft.start();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		try {
			Class<?> main = Class.forName("daltadex.dbsuper.main.Main");
			main.getConstructor().newInstance();
			for (Class<?> c : main.getDeclaredClasses()) {
				// Only Main's nested classes are scanned here, and the subscriber's Dist list is
				// ignored, whereas Forge finds annotated classes anywhere in the mod and skips
				// those not meant for the running side.
				Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (s != null) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
			}
			// Register events go out for these six registries only, while Forge posts one for
			// every registry.
			for (Class<?> type : List.of(Block.class, SoundEvent.class, EntityType.class, Biome.class, Feature.class, ModDimension.class)) {
				ForgeRegistry<?> r = new ForgeRegistry<>(type);
				registries.put(type, r);
				bus.post(new RegistryEvent.Register(r));
			}
			bus.post(new FMLCommonSetupEvent());
			// A dedicated start gets no FMLDedicatedServerSetupEvent, which Forge posts at this
			// step.
			if (d == Dist.CLIENT) bus.post(new FMLClientSetupEvent());
			bus.post(new InterModEnqueueEvent());
			bus.post(new InterModProcessEvent(main.getAnnotation(Mod.class).value()));
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** What the mod registered in the registry of this type (Block, SoundEvent, EntityType, Biome, Feature, ModDimension). */
	@SuppressWarnings("unchecked")
	public static List<Object> registered(Class<?> registryType) {
		return (List<Object>) registries.get(registryType).entries;
	}

	/** PlayerList calls this as a player logs in (or respawns): the first player of a client start becomes the local client's player. */
	public void login(ServerPlayerEntity p) {
		if (dist != Dist.CLIENT || local != null && !local.equals(p.func_110124_au())) return;
		local = p.func_110124_au();
		Minecraft.func_71410_x().join(p);
	}

	public ServerPlayerEntity connect(String name) {
		return server.func_184103_al().connect(name);
	}

	public void disconnect(ServerPlayerEntity p) {
		server.func_184103_al().disconnect(p);
	}

	public void tick() {
		server.tick();
		if (dist == Dist.CLIENT) Minecraft.func_71410_x().tick();
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) tick();
	}

	/** Runs a command line as p; a failure goes to p's chat, as a server reports it. Returns the chat p got meanwhile. */
	public String command(ServerPlayerEntity p, String line) {
		int before = p.chat.size();
		try {
			server.getCommandDispatcher().execute(line.startsWith("/") ? line.substring(1) : line, p.func_195051_bN());
		} catch (CommandSyntaxException e) {
			p.func_145747_a(new StringTextComponent(e.getMessage()));
		}
		return String.join("\n", p.chat.subList(before, p.chat.size()));
	}

	/** A start line that is the player's own input, as keyboard and mouse give it; false for a chat command. */
	private static boolean input(StandInHost h, ServerPlayerEntity p, String line) {
		String[] w = line.trim().split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		String[] n = arg.split(" ");
		Minecraft mc = Minecraft.func_71410_x();
		Entity c = mc == null ? null : mc.field_71439_g;
		List<Entity> both = c == null ? List.of(p) : List.of(p, c);
		try {
			if (dist != Dist.CLIENT && List.of("press", "release", "click", "show").contains(w[0])) System.out.println("A dedicated server has no client: no keys, screens or HUD.");
			else switch (w[0]) {
			case "press", "release" -> {
				KeyBinding k = ClientRegistry.keyBindings.stream().filter(b -> b.func_151464_g().endsWith("." + arg)).findFirst().orElse(null);
				if (k == null) System.out.println("No key " + arg);
				else if (w[0].equals("press")) mc.press(k);
				else mc.release(k);
			}
			case "click" -> {
				if (mc.field_71462_r == null) System.out.println("No screen is shown.");
				else mc.click(arg);
			}
			case "show" -> {
				mc.renderFrame();
				List<String> t = new ArrayList<>(mc.field_71466_p.drawn);
				if (mc.field_71462_r != null) mc.field_71462_r.buttons.forEach(b -> t.add("[" + b.getMessage() + "]"));
				System.out.println(String.join(" | ", t));
			}
			case "tp" -> {
				for (Entity e : both) e.func_70634_a(Double.parseDouble(n[0]), Double.parseDouble(n[1]), Double.parseDouble(n[2]));
			}
			case "look" -> {
				for (Entity e : both) {
					e.field_70177_z = Float.parseFloat(n[0]);
					e.field_70125_A = Float.parseFloat(n[1]);
				}
			}
			case "attack", "use" -> {
				LivingEntity t = p.field_70170_p.func_217357_a(LivingEntity.class, null).stream()
						.filter(e -> e != p && e.func_70089_S() && e.func_200200_C_().getString().equalsIgnoreCase(arg) && p.func_70032_d(e) <= 6 && (w[0].equals("attack") || e instanceof MobEntity))
						.min(Comparator.comparingDouble(p::func_70032_d)).orElse(null);
				if (t == null) System.out.println("No " + arg + " within reach (6 blocks).");
				else if (w[0].equals("attack")) t.func_70097_a(new EntityDamageSource("player", p), 1);
				else ((MobEntity) t).func_184230_a(p, Hand.MAIN_HAND);
			}
			case "respawn" -> {
				if (p.func_70089_S()) System.out.println("Not dead.");
				else h.server.func_184103_al().respawn(p);
			}
			case "biome" -> {
				Biome b = Map.of("plains", Biomes.field_76772_c, "mountains", Biomes.field_76770_e).get(arg);
				if (b == null) System.out.println("Biomes: plains, mountains.");
				else h.server.func_71218_a(DimensionType.field_223227_a_).hostSetBiome(b);
			}
			default -> {
				return false;
			}
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.out.println("Bad line \"" + line + "\": " + e.getMessage());
		}
		return true;
	}

	/** The start: [name] [--server]. Ticks 20 times a second; each stdin line is the player's input or command (see README); prints the chat players get. */
	public static void main(String[] args) throws InterruptedException {
		List<String> a = Arrays.asList(args);
		StandInHost h = start(a.contains("--server"));
		ServerPlayerEntity player = h.connect(a.stream().filter(s -> !s.startsWith("--")).findFirst().orElse("Player"));
		System.out.println("Started " + dist + "; playing as " + player.func_200200_C_().getString() + ". Type commands, one a line; end the input to stop.");
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		AtomicBoolean end = new AtomicBoolean();
		Thread in = new Thread(() -> {
			try (BufferedReader r = new BufferedReader(new InputStreamReader(System.in))) {
				for (String l; (l = r.readLine()) != null;) lines.add(l);
			} catch (IOException e) {
				e.printStackTrace();
			}
			end.set(true);
		});
		in.setDaemon(true);
		in.start();
		Map<ServerPlayerEntity, Integer> shown = new IdentityHashMap<>();
		while (true) {
			long next = System.currentTimeMillis() + 50;
			for (String l; (l = lines.poll()) != null;) {
				ServerPlayerEntity now = h.server.func_184103_al().func_177451_a(player.func_110124_au());
				if (now != null) player = now;
				if (!input(h, player, l)) h.command(player, l);
			}
			h.tick();
			for (ServerPlayerEntity p : h.server.func_184103_al().func_181057_v()) {
				int i = shown.getOrDefault(p, 0);
				for (; i < p.chat.size(); i++) System.out.println("[" + p.func_200200_C_().getString() + "] " + p.chat.get(i));
				shown.put(p, i);
			}
			if (end.get() && lines.isEmpty()) System.exit(0);
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
	}
}
