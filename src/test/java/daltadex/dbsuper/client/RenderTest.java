/*
 * Drives a connected player named Vegeta and Raditz enemies through the mod's player layer, enemy
 * layer and enemy renderer, then checks what reaches the render buffers, the frame matrix and the
 * particle list. Each test first sets appearance by sending a PacketSendAppearance for the current
 * race, then renders a frame or calls a layer directly. It measures results by summing buffer
 * vertex counts per render-type name prefix, or by reading the colour left in the hair builder.
 * The race field is shared test state, so it must be reassigned before the appearance call it is
 * meant to affect.
 */
package daltadex.dbsuper.client;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.PacketDistributor;

import daltadex.dbsuper.client.render.RenderEnemyDBS;
import daltadex.dbsuper.common.Race;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.common.entity.EntityRaditz;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.network.NetworkManager;
import daltadex.dbsuper.network.PacketSendAppearance;
import daltadex.dbsuper.util.DBSKeyBindings;
import daltadex.dbsuper.util.Reference;

/** Players and enemies through the mod's layers and renderers, as the host draws a frame. */
class RenderTest {
	StandInHost h = StandInHost.start(false);
	ServerPlayerEntity sp = h.connect("Vegeta");
	Minecraft mc = Minecraft.func_71410_x();
	Race race = RaceRegistry.SAIYAN;

	/**
	 * Builds the packet from the race field as it is at call time, so a test that switches race
	 * must do so before calling here. form -1 and buff -1 are the values the tests use for "no
	 * form" and "no buff".
	 */
	void appearance(int form, int prog, int buff) {
		NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> sp), new PacketSendAppearance("Vegeta", RaceRegistry.findIndexFor(race), form, (byte) prog, buff));
	}

	/**
	 * Sums vertex counts over every builder whose render type name starts with the prefix, so all
	 * "aura" passes count together and a type that was never drawn adds 0.
	 */
	static int vertices(IRenderTypeBuffer.Impl buffers, String type) {
		return buffers.builders.entrySet().stream().filter(e -> e.getKey().name.startsWith(type)).mapToInt(e -> e.getValue().vertices).sum();
	}

	/**
	 * Renders a fresh frame first so the colour reflects the latest appearance, then returns the
	 * colour stored in the builder named exactly "hair", or null when no hair was drawn.
	 */
	float[] hairColor() {
		mc.renderFrame();
		for (Map.Entry<RenderType, BufferBuilder> e : mc.buffers.builders.entrySet())
			if (e.getKey().name.equals("hair")) return e.getValue().color;
		return null;
	}

	@Test
	void playerHairBlendsTowardTheFormAndAurasDrawForChargingAndKaioken() {
		// The expected base is the player's stored hair colour after brighter(), taking its red
		// channel in 0..255. Dividing by 255 below puts it on the same scale as the buffer colour.
		float base = new Color(Main.getProxy().getHairMap().get("Vegeta").getColor()).brighter().getRed();
		float target = RaceRegistry.SUPER_SAIYAN.getHairRed();
		appearance(-1, 0, -1);
		assertEquals(base / 255, hairColor()[0], 1e-4);
		appearance(RaceRegistry.findIndexFor(RaceRegistry.SUPER_SAIYAN), 50, -1);
		// At progress 50 the red channel is expected halfway from base to target, as in base +
		// (target - base) × 50 / 100. Progress 100 then gives exactly the target.
		assertEquals(base / 255 + (target - base / 255) * 0.5f, hairColor()[0], 1e-4);
		appearance(RaceRegistry.findIndexFor(RaceRegistry.SUPER_SAIYAN), 100, -1);
		assertEquals(target, hairColor()[0], 1e-4);
		assertEquals(0, vertices(mc.buffers, "aura"));

		// Charge is held for 4 host ticks and released before rendering, so the aura seen here is
		// what remains after the key is let go.
		mc.press(DBSKeyBindings.charge);
		h.tick(4);
		mc.release(DBSKeyBindings.charge);
		mc.renderFrame();
		int charging = vertices(mc.buffers, "aura");
		assertTrue(charging > 0);

		appearance(RaceRegistry.findIndexFor(RaceRegistry.SUPER_SAIYAN), 100, SkillRegistry.findIndexFor(SkillRegistry.KAIOKEN_BUFF));
		h.tick(4);
		mc.renderFrame();
		// Adding the Kaioken buff on top of full Super Saiyan must draw strictly more aura
		// vertices than charging alone.
		assertTrue(vertices(mc.buffers, "aura") > charging);
	}

	@Test
	void thirdFormAddsOneHeadBoxAtFullProgress() {
		race = RaceRegistry.ARCOSIAN;
		int[] body = new int[2];
		for (int i = 0; i < 2; i++) {
			// Progress 99 and 100 are rendered back to back, so only the step to full progress
			// differs between the two counts.
			appearance(RaceRegistry.findIndexFor(RaceRegistry.THIRD_FORM), 99 + i, -1);
			mc.renderFrame();
			body[i] = vertices(mc.buffers, "frieza");
		}
		// A gain of 24 vertices matches one extra box of six four-vertex faces.
		assertEquals(body[0] + 24, body[1]);
	}

	@Test
	void hairLeavesTheAuraAngleAndBioAndroidCrestUndoesItsHeadTurn() {
		// The layer is built on the "default" entry of skinMap and called directly, so its
		// auraAngle field can be read after one call.
		var layer = new LayerDBS<>(mc.func_175598_ae().skinMap.get("default"));
		appearance(RaceRegistry.findIndexFor(RaceRegistry.SUPER_SAIYAN), 100, -1);
		layer.func_225628_a_(new MatrixStack(), new IRenderTypeBuffer.Impl(), 15728880, mc.field_71439_g, 0, 0, 1, 0, 0, 0);
		assertEquals(18, layer.auraAngle, 1e-4); // three aura passes of 6 degrees
		race = RaceRegistry.BIO_ANDROID;
		appearance(RaceRegistry.findIndexFor(RaceRegistry.PERFECTION), 100, -1);
		MatrixStack mat = new MatrixStack();
		// This call passes 40 in the position where the first call passed 0.
		layer.func_225628_a_(mat, new IRenderTypeBuffer.Impl(), 15728880, mc.field_71439_g, 0, 0, 1, 0, 40, 0);
		// A matrix that maps (1,0,0) back to x = 1 means the crest's rotation cancelled the turn
		// and left no net rotation on that axis.
		assertEquals(1, mat.func_227866_c_().func_227870_a_().transform(1, 0, 0).func_195899_a(), 1e-4); // head turn undone
	}

	@Test
	@SuppressWarnings("unchecked")
	void enemyLayerTracksSittingAndDrawsOneThirdFormHeadBox() {
		EntityRaditz raditz = new EntityRaditz(Reference.RADITZ, sp.field_70170_p);
		// The layer is built from the renderer registered for RADITZ, which the unchecked cast
		// assumes is a RenderEnemyDBS.
		var layer = new LayerDBSEnemy<EntityRaditz, PlayerModel<EntityRaditz>>((RenderEnemyDBS<EntityRaditz>) RenderingRegistry.factories.get(Reference.RADITZ).createRenderFor(mc.func_175598_ae()));
		raditz.race = RaceRegistry.ARCOSIAN;
		raditz.pose = RaceRegistry.THIRD_FORM;
		int[] frieza = new int[2];
		for (int i = 0; i < 2; i++) {
			// The first pass renders sitting and the second standing. Each pass uses fresh buffers
			// so the counts do not add up.
			raditz.sitting = i == 0;
			IRenderTypeBuffer.Impl buffers = new IRenderTypeBuffer.Impl();
			layer.func_225628_a_(new MatrixStack(), buffers, 15728880, raditz, 0, 0, 1, 0, 0, 0);
			frieza[i] = vertices(buffers, "frieza");
			// The layer must copy the entity's sitting flag onto its body model on every call.
			assertEquals(raditz.sitting, layer.body.field_217113_d);
		}
		// Sitting must not change how many third-form vertices the layer draws.
		assertEquals(frieza[0], frieza[1]);
	}

	@Test
	void enemyDrawsItsSkinAndHairThroughItsLayer() {
		EntityRaditz raditz = new EntityRaditz(Reference.RADITZ, sp.field_70170_p);
		@SuppressWarnings("unchecked")
		EntityRenderer<EntityRaditz> r = (EntityRenderer<EntityRaditz>) RenderingRegistry.factories.get(Reference.RADITZ).createRenderFor(mc.func_175598_ae());
		IRenderTypeBuffer.Impl buffers = new IRenderTypeBuffer.Impl();
		r.func_225623_a_(raditz, 0, 1, new MatrixStack(), buffers, 15728880);
		// The renderer's texture for the entity must be the very skin object the entity holds, not
		// an equal copy.
		assertSame(raditz.skin, r.func_110775_a(raditz));
		assertTrue(vertices(buffers, "hair") > 0);
	}

	@Test
	void formParticlesAreSubmittedOnEverySecondClientTick() {
		appearance(RaceRegistry.findIndexFor(RaceRegistry.SUPER_SAIYAN_BLUE), 100, -1);
		// An identity set makes each particle object count once, so a tick registers a burst only
		// when new particle objects appear.
		Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
		List<Integer> bursts = new ArrayList<>();
		for (int i = 0; i < 8; i++) {
			mc.tick();
			if (mc.field_71452_i.particles.stream().filter(seen::add).count() > 0) bursts.add(i);
		}
		// onTick counts both phases of a client tick towards its cycle of 4
		assertTrue(bursts.size() >= 3);
		// Consecutive bursts must be exactly two ticks apart. Over eight ticks that gives bursts
		// at, for example, 1, 3, 5 and 7.
		for (int i = 1; i < bursts.size(); i++) assertEquals(2, bursts.get(i) - bursts.get(i - 1));
		assertTrue(mc.field_71452_i.particles.stream().allMatch(p -> p instanceof EntityParticleEffect));
	}
}
