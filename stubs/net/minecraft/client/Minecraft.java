// Stand-in for Minecraft net.minecraft.client.Minecraft: the client in the server's JVM — hidden GL window, local player and world, ticks, frames, keys, screens.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;

public class Minecraft {
	private static Minecraft instance;
	private final MainWindow window = new MainWindow();
	private final EntityRendererManager renderManager = new EntityRendererManager();
	public ClientPlayerEntity field_71439_g;
	public ClientWorld field_71441_e;
	public final ParticleManager field_71452_i = new ParticleManager();
	public final FontRenderer field_71466_p = new FontRenderer();
	public final GameSettings field_71474_y = new GameSettings();
	public final TextureManager field_71446_o = new TextureManager();
	public Screen field_71462_r;
	/** Host: the local client's player on the server. */
	public ServerPlayerEntity serverPlayer;
	/** Host: the last frame's render buffers (vertex counts per render type). */
	public IRenderTypeBuffer.Impl buffers = new IRenderTypeBuffer.Impl();
	/** Host: whether the last frame drew the vanilla health bar (a listener may cancel it). */
	public boolean healthShown;

	/** Host: makes the client, its hidden window and the window's current GL context. */
	public static Minecraft start() {
		instance = new Minecraft();
		GLFW.glfwMakeContextCurrent(instance.window.handle);
		GL.createCapabilities();
		return instance;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public MainWindow func_228018_at_() {
		return window;
	}

	public TextureManager func_110434_K() {
		return field_71446_o;
	}

	public EntityRendererManager func_175598_ae() {
		return renderManager;
	}

	/** Host: joins the server world as p's client (a client player with p's name and UUID). */
	public void join(ServerPlayerEntity p) {
		serverPlayer = p;
		field_71441_e = new ClientWorld(p.field_70170_p.func_201675_m().func_186058_p());
		field_71439_g = new ClientPlayerEntity(field_71441_e, p.func_200200_C_().getString(), p.func_110124_au());
		field_71441_e.func_217411_a(field_71439_g.func_145782_y(), field_71439_g);
	}

	/** Host: one client tick (the player is kept where the server has it), then one frame. */
	public void tick() {
		if (field_71439_g != null) field_71439_g.func_70107_b(serverPlayer.func_226277_ct_(), serverPlayer.func_226278_cu_(), serverPlayer.func_226281_cx_());
		post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		field_71452_i.tick();
		post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		renderFrame();
	}

	/** Host: one frame: camera, players through their renderers, particles, the HUD, the screen. Draws nothing; builders count vertices. */
	public void renderFrame() {
		field_71466_p.drawn.clear();
		buffers = new IRenderTypeBuffer.Impl();
		post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 1));
		if (field_71439_g != null) {
			post(new EntityViewRenderEvent.CameraSetup());
			for (AbstractClientPlayerEntity p : field_71441_e.func_217369_A()) {
				PlayerRenderer r = renderManager.skinMap.get(p.func_175154_l());
				if (!post(new RenderPlayerEvent.Pre(r))) r.func_225623_a_(p, p.field_70177_z, 1, new MatrixStack(), buffers, 15728880);
			}
			ActiveRenderInfo camera = new ActiveRenderInfo();
			for (Particle p : field_71452_i.particles) p.func_225606_a_(Tessellator.func_178181_a().func_178180_c(), camera, 1);
			healthShown = !post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.HEALTH, window));
			post(new RenderGameOverlayEvent.Text(window));
		}
		if (field_71462_r != null) {
			field_71462_r.render(0, 0, 1);
			post(new GuiScreenEvent.DrawScreenEvent.Post(field_71462_r));
		}
		post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 1));
	}

	/** Host: the key goes down: the binding is held, a KeyInputEvent (GLFW_PRESS) is posted. */
	public void press(KeyBinding key) {
		key(key, GLFW.GLFW_PRESS);
	}

	/** Host: the key comes up (GLFW_RELEASE). */
	public void release(KeyBinding key) {
		key(key, GLFW.GLFW_RELEASE);
	}

	private void key(KeyBinding key, int action) {
		key.setPressed(action == GLFW.GLFW_PRESS);
		post(new InputEvent.KeyInputEvent(key.getKey().func_197937_c(), action));
	}

	public void func_147108_a(Screen screen) {
		field_71462_r = screen;
		if (screen != null) screen.init(this, window.func_198107_o(), window.func_198087_p());
	}

	/** Host: presses the shown screen's button with this label. */
	public void click(String label) {
		for (Widget w : field_71462_r.buttons) {
			if (w instanceof Button && w.getMessage().equals(label)) {
				((Button) w).onPress();
				return;
			}
		}
		throw new IllegalArgumentException("no button \"" + label + "\" on " + field_71462_r.getClass().getSimpleName());
	}

	private static boolean post(Event e) {
		return MinecraftForge.EVENT_BUS.post(e);
	}
}
