/*
 * Wires the mod into Forge and provides shared gameplay helpers. The constructor adds the mod-bus
 * setup listeners, picks the proxy, starts networking and the skill, race and quest registries,
 * and subscribes to the game event bus. The static helpers push entities, send particle packets
 * and spawn ki blasts. RegistryEvents hands the entity types, biomes, dimensions, features and
 * sounds to their Forge registries.
 */
package daltadex.dbsuper.main;

import java.awt.Color;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.Feature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ModDimension;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.PacketDistributor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import daltadex.dbsuper.client.render.RenderEnemyDBS;
import daltadex.dbsuper.client.render.RenderKi;
import daltadex.dbsuper.client.render.RenderSpacePod;
import daltadex.dbsuper.command.CommandExpGain;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.common.entity.EntityKi;
import daltadex.dbsuper.common.world.biome.BiomesDBS;
import daltadex.dbsuper.common.world.dimension.DimensionsDBS;
import daltadex.dbsuper.event.EventHandler;
import daltadex.dbsuper.network.NetworkManager;
import daltadex.dbsuper.network.PacketLaunchPlayer;
import daltadex.dbsuper.network.PacketSpawnParticle;
import daltadex.dbsuper.serverutils.QuestManager;
import daltadex.dbsuper.serverutils.ServerManager;
import daltadex.dbsuper.util.CustomParticle;
import daltadex.dbsuper.util.KiTypes;
import daltadex.dbsuper.util.Reference;
import daltadex.dbsuper.util.SoundsDBS;

@Mod("drgnblckspr")
public class Main {

	public static final Logger LOGGER = LogManager.getLogger();

	/**
	 * ClientProxy is the default, and the constructor replaces it only on a dedicated server.
	 * getProxy hands out whichever instance is in place at that point.
	 */
	private static Proxy proxy = new ClientProxy();

	public Main() {

		// Event Registration
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::enqueueIMC);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);

		// Register server class
		DistExecutor.runWhenOn(Dist.DEDICATED_SERVER, () -> () -> {
			// The swap happens before proxy.init below, so a dedicated server initializes
			// ServerProxy and never calls ClientProxy.init.
			proxy = new ServerProxy();
		});
		NetworkManager.initNetwork();
		proxy.init();

		SkillRegistry.init();
		RaceRegistry.init();
		QuestManager.init();

		// Registering this instance lets the game bus deliver FMLServerStartingEvent to
		// onServerStarting.
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.register(new EventHandler());
	}

	/** Get the current proxy. */
	public static Proxy getProxy() {
		return proxy;
	}

	/** Get points on a circle. */
	public static double[] getCirclePoints(double r, double yaw) {
		// yaw is in degrees: the arc of yaw degrees over the radius is the angle. r = 1, yaw = 90
		// gives (0, 1); r = 2, yaw = 90 gives (0, 2).
		double c = (r * 2 * Math.PI); // Circumference
		double inc = c / 360; // Arc length of one degree
		// Since inc / r equals 2π/360, r cancels out and yaw is simply turned into radians. When r
		// is 0, inc is 0 and 0 / 0 gives NaN, so both coordinates come out NaN.
		double x = (r * Math.cos((yaw * inc / r)));
		double z = (r * Math.sin((yaw * inc / r)));
		return new double[] { x, z };
	}

	/** Launches an entity at a specific angle. */
	public static void launchPlayer(Entity entity, double factor) {
		// Adding 90 to the rotation field turns the cos/sin pair a quarter turn. If the field is
		// 0, dX is cos(90°)·factor ≈ 0 and dZ is sin(90°)·factor = factor.
		double dX = Math.cos(Math.toRadians(entity.field_70177_z + 90)) * factor;
		double dY = 0;
		double dZ = Math.sin(Math.toRadians(entity.field_70177_z + 90)) * factor;
		// Players get the vector by PacketLaunchPlayer, sent only to that player. The cast to
		// ServerPlayerEntity means this branch must be called with a server-side player.
		if (entity instanceof PlayerEntity) {
			PlayerEntity e = (PlayerEntity) entity;
			NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) e), new PacketLaunchPlayer(dX, dY, dZ));
		} else {
			// Non-player entities have the vector applied on the spot, with no packet.
			entity.func_213317_d(entity.func_213322_ci().func_72441_c(dX, dY, dZ));
		}
	}

	/** Launches an entity in the downward direction. */
	public static void launchPlayerDown(Entity entity, double factor) {
		double dX = 0;
		// The push is purely vertical, so factor 2 gives (0, -2, 0). A negative factor pushes
		// upward.
		double dY = -factor;
		double dZ = 0;
		if (entity instanceof PlayerEntity) {
			PlayerEntity e = (PlayerEntity) entity;
			NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) e), new PacketLaunchPlayer(dX, dY, dZ));
		} else {
			entity.func_213317_d(entity.func_213322_ci().func_72441_c(dX, dY, dZ));
		}
	}

	/** Spawn a particle for all players within 40 blocks of it. */
	public static void spawnParticle(World w, Vec3d pos, CustomParticle p) {
		// Entries that are not ServerPlayerEntity are skipped, so no packets go out when the
		// player list has none of them.
		for (PlayerEntity e : w.func_217369_A()) {
			if (e instanceof ServerPlayerEntity) {
				// The value from func_195048_a is square-rooted before the comparison, so exactly
				// 40 still receives the packet.
				if ((Math.sqrt(e.func_195048_a(pos)) > 40)) {
					continue;
				}
				ServerPlayerEntity se = (ServerPlayerEntity) e;
				NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> se), new PacketSpawnParticle(pos, p));
			}
		}
	}

	/** Spawn a ki blast from a player's location in the direction they are facing. */
	public static void spawnKiBlast(PlayerEntity shooter, KiTypes kt, Color c) {
		// This overload fixes the damage argument at 0.1 and never calls setScale, unlike the two
		// Entity overloads below.
		EntityKi k = new EntityKi(shooter.field_70170_p, shooter, 0.1);
		k.setKiType(kt);
		k.setFixedColor(c.getRGB());
		// The blast starts 0.9 above the shooter's position on the y axis.
		k.func_70107_b(shooter.func_213303_ch().field_72450_a, shooter.func_213303_ch().field_72448_b + .9,
				shooter.func_213303_ch().field_72449_c);
		// The player overload passes field_70759_as as the second angle. The Entity overloads pass
		// field_70177_z instead.
		k.shoot(shooter, shooter.field_70125_A, shooter.field_70759_as, 0.0F, 1.0F, 0.0F);
		// The projectile only exists in the world once it has been positioned, aimed and added
		// here.
		k.field_70170_p.func_217376_c(k);
	}

	/** Spawn a ki blast from an entities location in the direction they are facing. */
	public static void spawnKiBlast(Entity shooter, KiTypes kt, Color c, float scale) {
		EntityKi k = new EntityKi(shooter.field_70170_p, shooter, 0.1);
		k.setKiType(kt);
		k.setScale(scale);
		k.setFixedColor(c.getRGB());
		k.func_70107_b(shooter.func_213303_ch().field_72450_a, shooter.func_213303_ch().field_72448_b + .9,
				shooter.func_213303_ch().field_72449_c);
		k.shoot(shooter, shooter.field_70125_A, shooter.field_70177_z, 0.0F, 1.0F, 0.0F);
		k.field_70170_p.func_217376_c(k);
	}

	/** Spawn an entity ki blast with the given color, scale, and damage in the direction the shooter is facing. */
	public static void spawnKiBlast(Entity shooter, KiTypes kt, Color c, float scale, double damage) {
		// The damage given here goes into the EntityKi constructor. Scale and colour are set just
		// as in the four-argument overload.
		EntityKi k = new EntityKi(shooter.field_70170_p, shooter, damage);
		k.setKiType(kt);
		k.setScale(scale);
		k.setFixedColor(c.getRGB());
		k.func_70107_b(shooter.func_213303_ch().field_72450_a, shooter.func_213303_ch().field_72448_b + .9,
				shooter.func_213303_ch().field_72449_c);
		k.shoot(shooter, shooter.field_70125_A, shooter.field_70177_z, 0.0F, 1.0F, 0.0F);
		k.field_70170_p.func_217376_c(k);
	}

	private void setup(final FMLCommonSetupEvent event) {
		LOGGER.info("HELLO FROM PREINIT");
		LOGGER.info("DIRT BLOCK >> {}", Blocks.field_150346_d.getRegistryName());
	}

	private void doClientStuff(final FMLClientSetupEvent event) {
		// Each of the ten entity types registered in regEnt gets a renderer here. RenderKi and
		// RenderSpacePod each handle one type, and RenderEnemyDBS handles the other eight.
		RenderingRegistry.registerEntityRenderingHandler(Reference.KI, RenderKi::new);
		RenderingRegistry.registerEntityRenderingHandler(Reference.RADITZ, RenderEnemyDBS::new);
		RenderingRegistry.registerEntityRenderingHandler(Reference.PICCOLO, RenderEnemyDBS::new);

		RenderingRegistry.registerEntityRenderingHandler(Reference.SPACE_POD, RenderSpacePod::new);

		RenderingRegistry.registerEntityRenderingHandler(Reference.KING_KAI, RenderEnemyDBS::new);
		RenderingRegistry.registerEntityRenderingHandler(Reference.KING_YEMMA, RenderEnemyDBS::new);

		RenderingRegistry.registerEntityRenderingHandler(Reference.KRILLIN_SAIYAN_SAGA, RenderEnemyDBS::new);

		RenderingRegistry.registerEntityRenderingHandler(Reference.NAPPA, RenderEnemyDBS::new);
		RenderingRegistry.registerEntityRenderingHandler(Reference.VEGETA_OOZARU, RenderEnemyDBS::new);
		RenderingRegistry.registerEntityRenderingHandler(Reference.VEGETA_SAIYAN_SAGA, RenderEnemyDBS::new);

		LOGGER.info("Got game settings {}", event.getMinecraftSupplier().get().field_71474_y);
	}

	private void enqueueIMC(final InterModEnqueueEvent event) {
		// The message goes to this mod's own id under "helloworld". Its supplier runs only when
		// processIMC calls get, and it logs at that point.
		InterModComms.sendTo("drgnblckspr", "helloworld", () -> {
			LOGGER.info("Hello world from the MDK");
			return "Hello world";
		});
	}

	private void processIMC(final InterModProcessEvent event) {
		// Every queued message supplier is evaluated and collected into a list for one log line.
		// This includes the self-addressed message from enqueueIMC.
		LOGGER.info("Got IMC {}", event.getIMCStream().map(m -> m.getMessageSupplier().get()).collect(Collectors.toList()));
	}

	@SubscribeEvent
	public void onServerStarting(FMLServerStartingEvent event) {
		// ServerManager.init runs before either command registration, so both get a dispatcher
		// after the manager is set up.
		ServerManager.init();
		CommandExpGain.register(event.getCommandDispatcher());
		ServerManager.inject(event.getCommandDispatcher());
		LOGGER.info("HELLO from server starting");
	}

	/**
	 * Static listeners on the mod bus. Forge calls each one when the registry of its event type is
	 * being filled.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class RegistryEvents {
		@SubscribeEvent
		public static void onBlocksRegistry(final RegistryEvent.Register<Block> blockRegistryEvent) {
			LOGGER.info("HELLO from Register Block");
		}

		/**
		 * Despite its name, this also listens to Register<Block> and only logs.
		 */
		@SubscribeEvent
		public static void onRender(final RegistryEvent.Register<Block> e) {
			LOGGER.info("AHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHH");
		}

		@SubscribeEvent
		public static void regEnt(final RegistryEvent.Register<EntityType<?>> event) {
			LOGGER.info("CALLLLLLLLLLINNNNNNNNNNGGGGGGGGG");

			// initTypes runs before any register call, so whatever it prepares in Reference is in
			// place when the ten types are handed over.
			Reference.initTypes();
			event.getRegistry().register(Reference.KI);
			event.getRegistry().register(Reference.RADITZ);
			event.getRegistry().register(Reference.SPACE_POD);
			event.getRegistry().register(Reference.PICCOLO);
			event.getRegistry().register(Reference.KING_KAI);
			event.getRegistry().register(Reference.KING_YEMMA);
			event.getRegistry().register(Reference.KRILLIN_SAIYAN_SAGA);
			event.getRegistry().register(Reference.NAPPA);
			event.getRegistry().register(Reference.VEGETA_OOZARU);
			event.getRegistry().register(Reference.VEGETA_SAIYAN_SAGA);
		}

		@SubscribeEvent
		public static void regBio(final RegistryEvent.Register<Biome> event) {
			event.getRegistry().register(BiomesDBS.OTHERWORLD);
			event.getRegistry().register(BiomesDBS.NAMEK);
			// The two biome fields are registered before BiomesDBS.register is called.
			BiomesDBS.register();
		}

		@SubscribeEvent
		public static void regDim(final RegistryEvent.Register<ModDimension> event) {
			// initDIM comes before the two ModDimension registrations and initDIMType after them.
			// Moving these calls would change what the registry receives and what the type setup
			// sees.
			DimensionsDBS.initDIM();
			event.getRegistry().register(DimensionsDBS.DIM_OW);
			event.getRegistry().register(DimensionsDBS.DIM_NK);
			DimensionsDBS.initDIMType();
		}

		@SubscribeEvent
		public static void regStr(final RegistryEvent.Register<Feature<?>> event) {
			// The CHECK_IN feature is registered on the Feature registry, not with the biomes.
			event.getRegistry().register(BiomesDBS.CHECK_IN);
		}

		@SubscribeEvent
		public static void regSounds(final RegistryEvent.Register<SoundEvent> event) {
			event.getRegistry().register(SoundsDBS.HEAVY_PUNCH);
			event.getRegistry().register(SoundsDBS.CHARGE);
			event.getRegistry().register(SoundsDBS.JUMP);
			event.getRegistry().register(SoundsDBS.KI_BLAST);
			event.getRegistry().register(SoundsDBS.START_CHARGE);
		}

	}
}
