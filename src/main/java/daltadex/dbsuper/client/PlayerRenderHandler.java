/*
 * Drives the client side of the mod: status bars, aura and particle effects, camera lock-on and
 * key handling, all linked through state on Main.getProxy(). That state is mostly maps keyed by a
 * player's func_200200_C_() string (progress, form, buff, race), plus the skill slots and the
 * locked entity. onKeyDown turns key presses into stored choices, flags and packets. onTick then
 * acts on that state each client tick: it raises or decays progress through appearance packets
 * and, every few ticks, spawns particles via drawParticle and Aura objects into LayerDBS.auras.
 * renderEvent advances and prunes those auras each frame, onRender attaches one shared LayerDBS to
 * each player renderer, and onCamera turns the player toward the locked entity, while overlay and
 * renderLoadingScreen draw the panel and menu logo as quads from 256-texel sheets.
 */
package daltadex.dbsuper.client;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

import daltadex.dbsuper.client.gui.SagaGui;
import daltadex.dbsuper.client.gui.StatsGUI;
import daltadex.dbsuper.common.Buff;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.Skill;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.common.Transformation;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.network.NetworkManager;
import daltadex.dbsuper.network.PacketCharge;
import daltadex.dbsuper.network.PacketSendAppearance;
import daltadex.dbsuper.network.PacketSendSkills;
import daltadex.dbsuper.network.PacketTransform;
import daltadex.dbsuper.network.PacketUseSkill;
import daltadex.dbsuper.util.CustomParticle;
import daltadex.dbsuper.util.DBSKeyBindings;
import daltadex.dbsuper.util.SkillResource;

public class PlayerRenderHandler
{
    /**
     * Flips to false on the first pre-render, so layer is built exactly once, from whichever
     * PlayerRenderer reaches onRender first, and is then shared by every renderer.
     */
    boolean first = true;
    /**
     * Renderers that already hold layer. Without the contains check the same layer would be added
     * to a renderer again on every frame. A renderer first seen later still receives the one layer
     * that was built from the first renderer.
     */
    List<PlayerRenderer> reg = new ArrayList<>();
    LayerDBS layer;
    RenderTypeBuffers xr = new RenderTypeBuffers();

    @SubscribeEvent
    public void onRender(RenderPlayerEvent.Pre e) {
        PlayerRenderer pr = e.getRenderer();
        // Runs on every pre-render of every player, before the layer bookkeeping, so
        // func_178719_a(false) is applied again each frame rather than set once.
        pr.func_217764_d().func_178719_a(false);

        if (first) {
            layer = new LayerDBS(pr);
            first = false;
        }

        if (!reg.contains(e.getRenderer())) {
            reg.add(e.getRenderer());
            e.getRenderer().func_177094_a(layer);
        }
    }

    /**
     * Picks the particle set for one CustomParticle value, places it around (srcX, srcY, srcZ) and
     * queues every result at the end. data becomes col through new Color(data), which reads the
     * low 24 bits as RGB, so 0x00FF00 tints the col sprites green; onTick passes
     * Color.WHITE.getRGB(). Types such as SSJ or GOD never read col and use fixed colours instead.
     */
    public static void drawParticle(World worldObj, double srcX, double srcY, double srcZ, CustomParticle type, int age, int data)
    {
        double tx = srcX;
        double ty = srcY;
        double tz = srcZ;
        Color col = new Color(data);

        // These arrays are rebuilt on every call. toLowerCase runs before each ResourceLocation is
        // made, so NUi1.png is requested as nui1.png and every path here ends up lower case.
        ResourceLocation[] ui = {new ResourceLocation("drgnblckspr", "textures/particles/NUi1.png".toLowerCase()), new ResourceLocation("drgnblckspr", "textures/particles/NUi2.png".toLowerCase()),
                new ResourceLocation("drgnblckspr", "textures/particles/NUi3.png".toLowerCase()), new ResourceLocation("drgnblckspr", "textures/particles/NUi4.png".toLowerCase())};
        ResourceLocation[] nui = {new ResourceLocation("drgnblckspr", "textures/particles/NUi1.png".toLowerCase()), new ResourceLocation("drgnblckspr", "textures/particles/NUi2.png".toLowerCase()),
                new ResourceLocation("drgnblckspr", "textures/particles/NUi3.png".toLowerCase()), new ResourceLocation("drgnblckspr", "textures/particles/NUi4.png".toLowerCase())};
        ResourceLocation[] rose = {new ResourceLocation("drgnblckspr", "textures/particles/Rose1.png".toLowerCase()), new ResourceLocation("drgnblckspr", "textures/particles/Rose2.png".toLowerCase()),
                new ResourceLocation("drgnblckspr", "textures/particles/Rose3.png".toLowerCase())};
        ResourceLocation[] gs = {new ResourceLocation("drgnblckspr", "textures/particles/GS1.png".toLowerCase()), new ResourceLocation("drgnblckspr", "textures/particles/GS2.png".toLowerCase()),
                new ResourceLocation("drgnblckspr", "textures/particles/GS3.png".toLowerCase())};
        ResourceLocation[] np = {new ResourceLocation("drgnblckspr", "textures/particles/NP1.png".toLowerCase()), new ResourceLocation("drgnblckspr", "textures/particles/NP2.png".toLowerCase()),
                new ResourceLocation("drgnblckspr", "textures/particles/NP3.png".toLowerCase()), new ResourceLocation("drgnblckspr", "textures/particles/NP4.png".toLowerCase())};

        // Each branch only appends to this list. NONE, FLAME and HELLZONE append nothing, so for
        // them the loop at the end queues nothing.
        List<Particle> particlesToDisplay = new ArrayList<>();

        if (type == CustomParticle.ULTRA_INSTINCT)
        {
            // rnd is drawn once and lifts the whole group by the same amount in [0, 1), so the
            // first sprite's y falls between ty − 0.6 and ty + 0.4. i is 0, 1 or 2, and the same
            // index serves both nui sprites so they match.
            double rnd = new Random().nextDouble();
            int i = new Random().nextInt(3);
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.6 + rnd, tz, col, Direction.UP, nui[i], 0.8f, 27, 0f, 1f, "nui", 1));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + 0 + rnd, tz, col, Direction.UP, ui[1], 1.0f, 15, 0f, 1f, "ui", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + rnd, tz, Color.WHITE, Direction.UP, nui[i], 0.8f, 27, 0f, 1f, "nui", 1));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "", 0));
        }
        if (type == CustomParticle.NONE)
        {

        }
        if (type == CustomParticle.ULTRA_INSTINCT_OMEN)
        {
            double rnd = new Random().nextDouble();
            int i = new Random().nextInt(3);
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.6 + rnd, tz, col, Direction.UP, ui[i], 1.4f, 30, 0f, 1f, "ui", 5));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.6 + rnd, tz, col, Direction.UP, ui[i], 1.4f, 30, 0f, 1f, "ui", 5));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2 + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "", 0));
        }
        if (type == CustomParticle.GOD)
        {
            double rnd = new Random().nextDouble();
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.8 + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.01f, 20, 0f, 1.5f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + 0, tz, new Color(140, 42, 0), Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/UltraInstinctOmen.png".toLowerCase()), 0.7f, 30, 0f, 1f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty, tz, Color.RED, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/UltraInstinctOmen.png".toLowerCase()), 0.1f, 40, 0f, 1f, "", 0));
        }
        if (type == CustomParticle.KAIOKEN)
        {
            double rnd = new Random().nextDouble();
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 1.0 + rnd, tz, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/KaioKen-Base.png".toLowerCase()), 0.7f, 27, 0f, 1f, "", 10));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 1.0 + rnd, tz, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/KaioKen-Lightening.png".toLowerCase()), 0.7f, 15, 0f, 1f, "", 10));


            // The first KaioKen shape is a cone of rings. With radius 2.5, c = 5π ≈ 15.71 and inc
            // = c / 18 ≈ 0.873, so the angle loop makes 18 points per ring, about 50° apart,
            // wrapping two and a half turns. y climbs from 0 toward 4.5 in steps of 4.5 / 14 ≈
            // 0.321, about 14 rings. ringRadius shrinks by 2.5 / 18 ≈ 0.139 before each ring, from
            // about 2.36 at the bottom to about 0.56 at the top, giving roughly 250 sprites.
            double particleAmount = 18;
            double radius = 2.5;
            double c = radius * 2 * Math.PI;
            double inc = (c / particleAmount);
            double radInc = radius / particleAmount;
            double ringRadius = radius;
            for (double y = 0; y < 4.5; y += 4.5 / 14)
            {
                ringRadius -= radInc;
                for (double angle = 0; angle < c; angle += inc)
                {
                    double x = ringRadius * Math.cos(angle);
                    double z = ringRadius * Math.sin(angle);
                    particlesToDisplay.add(new EntityParticleEffect(worldObj, tx + x, ty + y - 0.5, tz + z, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/KaioKen.png".toLowerCase()), 3.5f, 100, 0f, 1f, "", 92));
                }
            }

            // This builds the second shape. inc = 4π / 16 ≈ 0.785, and ringRadius starts at 0 and
            // goes negative by 0.125 per ring. A negative ringRadius only mirrors each point
            // through the centre. The radius therefore grows from 0.125 to about 2.1 over about 17
            // rings between y −1 and 1.5, adding roughly 270 more particles.
            radius = 2;
            c = radius * 2 * Math.PI;
            inc = (c / 16);
            radInc = radius / 16;
            ringRadius = 0;
            for (double y = -1; y < 1.5; y += 0.15)
            {
                ringRadius -= radInc;
                for (double angle = 0; angle < c; angle += inc)
                {
                    double x = ringRadius * Math.cos(angle);
                    double z = ringRadius * Math.sin(angle);
                    particlesToDisplay.add(new EntityParticleEffect(worldObj, tx + x, ty + y - 0.5, tz + z, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/KaioKen.png".toLowerCase()), 3.5f, 100, 0f, 1f, "", 92));
                }
            }
        }
        if (type == CustomParticle.BLUE_KAIOKEN)
        {
            double rnd = new Random().nextDouble();

            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 1.0 + rnd, tz, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SSBlue.png".toLowerCase()), 0.7f, 30, 0f, 1f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + 0.1 + rnd, tz, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SSBlue.png".toLowerCase()), 0.7f, 30, 0f, 1f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.01f, 20, 0f, 1.5f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 1.0 + rnd, tz, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/KaioKen-Base.png".toLowerCase()), 0.7f, 27, 0f, 1f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 1.0 + rnd, tz, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/KaioKen-Lightening.png".toLowerCase()), 0.7f, 15, 0f, 1f, "", 0));

            // Same cone construction as KaioKen, but y steps by exactly 4.5 / 18 = 0.25, so there
            // are 18 rings of 18 points each, about 324 sprites. ringRadius starts at 2.5 − 0.139
            // ≈ 2.36 and after the 18th decrement lands at about 0, so the top ring, at ty + 3.75,
            // collapses onto the centre axis.
            double particleAmount = 18;
            double radius = 2.5;
            double c = radius * 2 * Math.PI;
            double inc = (c / particleAmount);
            double radInc = radius / particleAmount;
            double ringRadius = radius;
            for (double y = 0; y < 4.5; y += 4.5 / 18)
            {
                ringRadius -= radInc;
                for (double angle = 0; angle < c; angle += inc)
                {
                    double x = ringRadius * Math.cos(angle);
                    double z = ringRadius * Math.sin(angle);
                    particlesToDisplay.add(new EntityParticleEffect(worldObj, tx + x, ty + y - 0.5, tz + z, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/KaioKen-Base.png".toLowerCase()), 1.5f, 18, 0f, 1f, "", 14));
                }
            }


            // Here inc uses particleAmount (18), giving inc ≈ 0.698. |ringRadius| grows by 2 / 18 ≈
            // 0.111 over about 30 rings, 2.5 / 30 ≈ 0.083 apart, reaching about 3.3. Floating-point
            // accumulation can add one extra ring or point.
            radius = 2;
            c = radius * 2 * Math.PI;
            inc = (c / particleAmount);
            radInc = radius / particleAmount;
            ringRadius = 0;
            for (double y = -1; y < 1.5; y += 2.5 / 30)
            {
                ringRadius -= radInc;
                for (double angle = 0; angle < c; angle += inc)
                {
                    double x = ringRadius * Math.cos(angle);
                    double z = ringRadius * Math.sin(angle);
                    particlesToDisplay.add(new EntityParticleEffect(worldObj, tx + x, ty + y - 0.5, tz + z, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/KaioKen-Base.png".toLowerCase()), 1.5f, 18, 0f, 1f, "", 14));
                }
            }
        }
        if (type == CustomParticle.BLUE)
        {
            double rnd = new Random().nextDouble();
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 1.0 + rnd, tz, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SSBlue.png".toLowerCase()), 0.2f, 30, 0f, 1f, "blue", 15));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + 0.1 + rnd, tz, Color.CYAN, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SS1.png".toLowerCase()), 1.2f, 30, 0f, 1f, "ss", 15));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.5 + rnd, tz, Color.CYAN, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SS1.png".toLowerCase()), 1.2f, 30, 0f, 1f, "ss", 15));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.01f, 20, 0f, 1.5f, "", 0));
        }
        // SSJ, LSSJ and ROSE share one layout: two matching sprites 1.1 apart, at ty − 1.0 + rnd
        // and ty + 0.1 + rnd, plus a white aura at ty + rnd. Only the colour or texture differs
        // between them.
        if (type == CustomParticle.SSJ)
        {
            double rnd = new Random().nextDouble();
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 1.0 + rnd, tz, Color.YELLOW, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SS1.png".toLowerCase()), 1.2f, 30, 0f, 1f, "ss", 15));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + 0.1 + rnd, tz, Color.YELLOW, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SS1.png".toLowerCase()), 1.2f, 30, 0f, 1f, "ss", 15));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.01f, 20, 0f, 1.5f, "", 0));
        }
        if (type == CustomParticle.LSSJ)
        {
            double rnd = new Random().nextDouble();
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 1.0 + rnd, tz, Color.GREEN, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SS1.png".toLowerCase()), 1.2f, 30, 0f, 1f, "ss", 15));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + 0.1 + rnd, tz, Color.GREEN, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SS1.png".toLowerCase()), 1.2f, 30, 0f, 1f, "ss", 15));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.01f, 20, 0f, 1.5f, "", 0));
        }
        if (type == CustomParticle.ROSE)
        {
            double rnd = new Random().nextDouble();
            int i = new Random().nextInt(2);
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 1.0 + rnd, tz, col, Direction.UP, rose[i], 1.2f, 30, 0f, 1f, "rose", 15));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + 0.1 + rnd, tz, col, Direction.UP, rose[i], 1.2f, 30, 0f, 1f, "rose", 15));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.01f, 20, 0f, 1.5f, "", 0));
        }
        if (type == CustomParticle.RAGE)
        {
            double rnd = new Random().nextDouble();
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.5 + rnd, tz, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SSRage.png".toLowerCase()), 0.7f, 30, 0f, 1f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.01f, 20, 0f, 1.5f, "", 0));
        }
        if (type == CustomParticle.VOID)
        {
            double rnd = new Random().nextDouble();
            int i = new Random().nextInt(2);
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.6 + rnd, tz, Color.WHITE, Direction.UP, gs[i], 1.4f, 30, 0f, 1f, "gs", 10));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.6 + rnd, tz, Color.MAGENTA, Direction.UP, gs[i], 1.4f, 30, 0f, 1f, "gs", 10));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2 + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "", 0));
        }
        if (type == CustomParticle.NEBULA_PERCEPTION)
        {
            double rnd = new Random().nextDouble();
            int i = new Random().nextInt(3);
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.4 + rnd, tz, col, Direction.UP, np[i], 1.4f, 30, 0f, 1f, "np", 10));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2 + rnd, tz, col, Direction.UP, np[i], 1.4f, 30, 0f, 1f, "np", 10));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.8 + rnd, tz, col, Direction.UP, np[i], 1.4f, 30, 0f, 1f, "np", 10));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.6 + rnd, tz, col, Direction.UP, np[i], 1.4f, 30, 0f, 1f, "np", 10));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2 + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2 + rnd, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "", 0));
        }
        if (type == CustomParticle.GOGETA)
        {
            // The y offset has no random part, so this single sprite always sits 0.3 above the
            // source. Its tint comes from getRandomColor on each call.
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty + 0.3, tz, getRandomColor(), Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.8f, 20, 0f, 1.5f, "", 0));
        }
        if (type == CustomParticle.FLAME)
        {

        }
        if (type == CustomParticle.HELLZONE)
        {
        }
        if (type == CustomParticle.GODPOWER)
        {
            // GODPOWER and TIMESKIP add no random lift: all three sprites stack at the same point,
            // 0.2 below the source.
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2, tz, Color.MAGENTA, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SS1.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "ss", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2, tz, Color.MAGENTA, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/SS1.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "ss", 0));
        }
        if (type == CustomParticle.TIMESKIP)
        {
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2, tz, Color.WHITE, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2, tz, Color.MAGENTA, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "", 0));
            particlesToDisplay.add(new EntityParticleEffect(worldObj, tx, ty - 0.2, tz, Color.MAGENTA, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 0.1f, 20, 0f, 1.5f, "", 0));
        }
        if (type == CustomParticle.CHARGE)
        {
            // riseRate is set to 0 on this one instance before it is queued; every other sprite
            // keeps the value its constructor gives.
            EntityParticleEffect epe = new EntityParticleEffect(worldObj, tx, ty - 0.4, tz, col, Direction.UP, new ResourceLocation("drgnblckspr", "textures/particles/White-Aura.png".toLowerCase()), 1.0f, 5, 0f, 1.5f, "", 0);
            epe.riseRate = 0f;
            particlesToDisplay.add(epe);
        }
        if (type == CustomParticle.DIRT)
        {
            // For DIRT, a data of 0 returns before the queueing loop. Any other data reaches the
            // loop with an empty list, so DIRT queues nothing either way.
            if (data == 0) return;
        }

        if (particlesToDisplay.size() > 0)
        {
            for (Particle particle : particlesToDisplay)
            {
                // Each sprite goes to field_71452_i of the Minecraft instance through
                // func_78873_a. The local list is then dropped, so this method keeps no handle for
                // updating or removing them later.
                Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
            }
        }
    }

    /**
     * nextInt(16) + 1 yields 1 to 16, so each call returns one of the sixteen colours from CYAN
     * (1) to WHITE (16), each with chance 1 in 16. A new Random is created per call, and GOGETA's
     * aura sprite is the caller here.
     */
    private static Color getRandomColor()
    {
        int c = new Random().nextInt(16) + 1;
        switch (c)
        {
            case 0:
                return null;
            case 1:
                return Color.CYAN;
            case 2:
                return Color.BLUE;
            case 3:
                return Color.PINK;
            case 4:
                return Color.GRAY;
            case 5:
                return Color.BLACK;
            case 6:
                return Color.GREEN;
            case 7:
                return new Color(0, 252, 8);
            case 8:
                return new Color(204, 23, 0);
            case 9:
                return new Color(0, 30, 102);
            case 10:
                return new Color(92, 132, 0);
            case 11:
                return Color.ORANGE;
            case 12:
                return Color.MAGENTA;
            case 13:
                return Color.RED;
            case 14:
                return Color.LIGHT_GRAY;
            case 15:
                return new Color(34, 244, 157);
            case 16:
                return Color.WHITE;
            case 17:
                return Color.YELLOW;
        }
        return null;
    }

    @SubscribeEvent
    public void onCamera(EntityViewRenderEvent.CameraSetup event)
    {
        // While a locked entity exists, each camera setup either drops the lock or recomputes the
        // player's yaw and pitch toward it. The result is written to both the player and the
        // event, so the view follows the target frame by frame.
        if (Main.getProxy().getLockedEntity() != null)
        {
            if (!Main.getProxy().getLockedEntity().func_70089_S())
            {
                // Once cleared, later frames skip this block; overlay's target readout also stops,
                // because it makes the same func_70089_S() check itself.
                Main.getProxy().setLockedEntity(null);
            }
            else
            {
                ClientPlayerEntity p = Minecraft.func_71410_x().field_71439_g;
                Entity e = Main.getProxy().getLockedEntity();

                // dist is player minus target, so it points from the target back toward the
                // player. distY compares the player's y plus func_213302_cg() with the target's y
                // plus its func_213302_cg() minus 0.43, and Math.max keeps that aimed height at
                // 0.5 or more.
                double distX = p.func_213303_ch().field_72450_a - e.func_213303_ch().field_72450_a;
                double distZ = p.func_213303_ch().field_72449_c - e.func_213303_ch().field_72449_c;
                double distY = p.func_213303_ch().field_72448_b + p.func_213302_cg() - Math.max(e.func_213303_ch().field_72448_b + e.func_213302_cg() - 0.43f, 0.5);

                // atan2 measures from +X, while Minecraft yaw 0 faces +Z, so a 90° turn is needed.
                // Because dist points away from the target, the angle is 180° off, and adding 90
                // instead of subtracting it gives the same heading modulo 360. Example: player at
                // x 0, target at x 10, same z: distX −10, distZ 0, angle 180, yaw 270, normalised
                // to −90, which faces +X.
                double angle = Math.atan2(distZ, distX) * 180 / Math.PI;
                // A positive distY, meaning the player's point is above the aimed point, gives a
                // positive pitch, which in Minecraft looks down. Example: player point 65.8, aimed
                // point 65.37, 10 blocks apart: pitch = atan2(0.43, 10) ≈ 2.46°.
                double pitch = Math.atan2(distY, Math.sqrt(distX * distX + distZ * distZ)) * 180 / Math.PI;

                // atan2 gives −180 to 180, so angle + 90 falls in −90 to 270, and the loops bring
                // it back into −180 to 180; at most one subtraction is ever needed.
                float rotYaw = (float) (angle + 90.0F);
                while (rotYaw > 180.0F) rotYaw -= 360.0F;
                while (rotYaw < -180.0F) rotYaw += 360.0F;

                float rotPitch = (float) (pitch);
                p.field_70177_z = rotYaw;
                p.field_70125_A = rotPitch;

                event.setYaw(p.field_70177_z);
                event.setPitch(p.field_70125_A);
            }
        }
    }

    /**
     * Turns ent toward target from the point that anchor gives. Pitch is negated so a higher
     * target gives a negative, upward pitch. Yaw subtracts 90 for the same +X versus +Z reason as
     * onCamera. The new angles are also copied into field_70127_C and field_70126_B.
     */
    public void lookAt(Entity ent, EntityAnchorArgument.Type anchor, Vec3d target)
    {
        Vec3d origin = anchor.func_201017_a(ent);
        double dx = target.field_72450_a - origin.field_72450_a;
        double dy = target.field_72448_b - origin.field_72448_b;
        double dz = target.field_72449_c - origin.field_72449_c;
        double horizontal = (double) MathHelper.func_76133_a(dx * dx + dz * dz);
        // Example: origin (0, 0, 0) and target (0, 1, 1) give dx 0, dy 1, dz 1 and horizontal 1.
        // That makes pitch = −atan2(1, 1) = −45°, and yaw = atan2(1, 0) − 90 = 0°, facing +Z.
        ent.field_70125_A = MathHelper.func_76142_g((float) (-(Math.atan2(dy, horizontal) * (180F / (float) Math.PI))));
        ent.field_70177_z = MathHelper.func_76142_g((float) (Math.atan2(dz, dx) * (180F / (float) Math.PI)) - 90.0F);
        ent.func_70034_d(ent.field_70177_z);
        ent.field_70127_C = ent.field_70125_A;
        ent.field_70126_B = ent.field_70177_z;
    }

    /**
     * bar holds the main status panel, bar3 the XP strip and bar2 the skill boxes.
     * drawTexturedModalRect divides every u, v and size by 256, so positions on these sheets are
     * given in texels of a 256-wide sheet.
     */
    private final ResourceLocation bar = new ResourceLocation("drgnblckspr", "textures/gui/hdhud.png");
    private final ResourceLocation bar3 = new ResourceLocation("drgnblckspr", "textures/gui/exp.png");
    private final ResourceLocation bar2 = new ResourceLocation("drgnblckspr", "textures/gui/skillhud.png");
    private final int tex_width = 102;
    private final int tex_height = 8;
    private final int bar_width = 100;
    private final int bar_height = 6;

    @SubscribeEvent
    public void overlay(RenderGameOverlayEvent event)
    {
        Minecraft mc = Minecraft.func_71410_x();
        if (event.getType() == RenderGameOverlayEvent.ElementType.HEALTH)
        {
            // Cancelling HEALTH suppresses that vanilla overlay element every frame, leaving the
            // custom HP bar drawn under TEXT.
            event.setCanceled(true);
        }
        // All custom panel drawing happens in the TEXT element and is skipped while
        // mc.field_71474_y.field_74330_P is true.
        if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT && !mc.field_71474_y.field_74330_P)
        {
            // Seeds this player's progress with 0, so the unboxing in currentT below never meets a
            // missing entry.
            if (!Main.getProxy().getProgMap().containsKey(mc.field_71439_g.func_200200_C_().getString()))
                Main.getProxy().getProgMap().put(mc.field_71439_g.func_200200_C_().getString(), 0);
            mc.func_110434_K().func_110577_a(this.bar);

            // texw and texh size the panel base sprite. The bar lengths that follow are full
            // widths in texels: each OneUnit value divides one length by its maximum stat, so
            // multiplying by the current stat gives the fill width, truncated to int.
            double texw = 243.17;
            double texh = 84.42;

            double hpBarL = 169.52;
            double kiBarL = 169.52;
            double staBarL = 145.34;
            double tBar = 17;
            double sBar = 145.34;
            double gBar = 120;
            double eBar = 255;

            // Example: getMaxHP() 200 and getHp() 100 give hpOneUnit = 169.52 / 200 = 0.8476 and
            // currentHealth = 84, half of the 169.52 frame.
            float hpOneUnit = (float) hpBarL / Main.getProxy().getMaxHP();
            float kiOneUnit = (float) kiBarL / Main.getProxy().getMaxKi();
            // XP for the level is taken as level × 60, the same figure printed in the XP text
            // below, so change both together. At level 3 that is 180 XP, which gives 255 / 180 ≈
            // 1.42 pixels per point.
            float expOneUnit = (float) eBar / (Main.getProxy().getLevel() * 60);
            float staOneUnit = (float) staBarL / Main.getProxy().getMaxStamina();
            float sOneUnit = (float) sBar / Main.getProxy().getMaxStamina();
            float gOneUnit = (float) gBar / Main.getProxy().getMaxGenki();
            // tOneUnit is a fixed scale, not a ratio: progress 100 gives currentT 170 texels and
            // progress 50 gives 85.
            float tOneUnit = 1.7f;

            int currentHealth = (int) (hpOneUnit * Main.getProxy().getHp());
            int currentKi = (int) (kiOneUnit * Main.getProxy().getKi());
            int currentSta = (int) (staOneUnit * Main.getProxy().getStamina());
            int currentT = (int) (tOneUnit * Main.getProxy().getProgMap().get(mc.field_71439_g.func_200200_C_().getString()));
            int currentS = (int) (sOneUnit * Main.getProxy().getStamina());
            // With gBar 120, currentG is used as a height: genki at a quarter of getMaxGenki()
            // draws 30 texels of the vertical gauge.
            int currentG = (int) (gOneUnit * Main.getProxy().getGenki());
            int currentXP = (int) (expOneUnit * Main.getProxy().getExp());

            //Draw Health
            GL11.glPushMatrix();
            GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
            {
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                // The scale is not uniform: x shrinks to 0.63 and y to 0.5, so a rectangle at
                // (65.5, 19) lands at about (41.3, 9.5) on screen.
                GL11.glScalef(0.63f, 0.5f, 0.5f);
                //Base
                this.drawTexturedModalRect(0, 0, 12.75, 0, texw, texh);
                //HP Bar
                this.drawTexturedModalRect(65.5, 19, 53.09, 191.01, currentHealth, 15.79);
                this.drawTexturedModalRect(67, 19, 49.09, 165.32, hpBarL, 15.79);
                //Ki Bar
                this.drawTexturedModalRect(65.5, 48.7, 47.04, 240.2, currentKi, 15.79);
                this.drawTexturedModalRect(65.5, 49.3, 50.46, 216.21, kiBarL, 15.79);

                // The upper thin pair is the getProgMap() progress fill (currentT wide) under its
                // 145.34-wide frame. The pair at y 70 is the stamina fill (currentS) under a
                // 145-wide frame.
                this.drawTexturedModalRect(55, 6.2, 54.71, 119, currentT, 6.37);
                this.drawTexturedModalRect(54.898, 6.719, 51.25, 109.63, staBarL + 0.01, 6.37);
                this.drawTexturedModalRect(55, 70, 50.72, 148.19, currentS, 6.37);
                this.drawTexturedModalRect(55, 70, 53.35, 136.05, 145, 6.37);
                // The genki gauge is vertical: a 12.2 × 84 frame, then a fill 12 wide whose height
                // is currentG, so the fill grows downward from y 79 as genki rises.
                this.drawTexturedModalRect(10, 80, 0.780, 163.60, 12.2, 84);
                this.drawTexturedModalRect(10, 79, 0, 0, 12, currentG);
            }
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            {
                // This pops the attribute state pushed under //Draw Health, after the first matrix
                // pop. OpenGL keeps matrix and attribute stacks separate, so the interleaving
                // works, but each push still needs exactly one pop.
                GL11.glPopAttrib();
                // Text is drawn at scale 0.7, so the ki label at (135, 37) lands at about (94.5,
                // 25.9). The extra 0.6 scale below compounds to 0.42 for the power output label.
                GL11.glScalef(0.7f, 0.7f, 0.7f);

                this.drawCenteredString(mc.field_71466_p, Main.getProxy().getKi() + "/" + Main.getProxy().getMaxKi(), 135, 37, Color.WHITE.getRGB());
                this.drawCenteredString(mc.field_71466_p, Main.getProxy().getHp() + "/" + Main.getProxy().getMaxHP(), 135, 16, Color.WHITE.getRGB());
                GL11.glScalef(0.6f, 0.6f, 0.6f);
                this.drawCenteredString(mc.field_71466_p, Main.getProxy().getPowerOutput() + "%", 68, 63, Color.WHITE.getRGB());
            }
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            {
                GL11.glScalef(0.56f, 0.56f, 0.56f);
                this.drawString(mc.field_71466_p, Main.getProxy().getPowerLevel() + "", 150, 34, Color.WHITE.getRGB());
            }
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            {
                GL11.glScalef(0.93f, 0.93f, 0.93f);
                this.drawCenteredString(mc.field_71466_p, Main.getProxy().getLevel() + "", 28, 11, Color.WHITE.getRGB());
            }
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            {
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                GL11.glScalef(0.7f, 0.7f, 0.7f);

                // bar3 replaces the bound sheet for the XP strip. The 0.7 and 0.4 scales compound
                // to 0.28, so the 256 × 22 track is about 72 × 6 on screen. Example: level 3 and
                // 90 XP give currentXP = (int) (1.4167 × 90) = 127, about half the track.
                mc.func_110434_K().func_110577_a(this.bar3);
                GL11.glScalef(0.4f, 0.4f, 0.4f);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                this.drawTexturedModalRect(120, 147, 0, 0, 256, 22);
                this.drawTexturedModalRect(120, 147, 0, 23, currentXP, 22);
            }
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            {
                GL11.glScalef(1.2f, 1.2f, 1.2f);
                this.drawCenteredString(mc.field_71466_p, "" + Main.getProxy().getLevel(), 60, 33, 0xDDFFFD);
            }
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            {
                GL11.glScalef(0.7f, 0.7f, 0.7f);
                this.drawCenteredString(mc.field_71466_p, "" + Main.getProxy().getExp() + "/" + Main.getProxy().getLevel() * 60, 102, 70, 11073329);
                // bar2 is bound here, inside the text block, so the skill boxes in the next block
                // sample that sheet; the box draws must stay after this bind.
                mc.func_110434_K().func_110577_a(this.bar2);
            }
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            {
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                GL11.glScalef(1f, 1f, 1f);

                SkillResource eb = SkillResource.BOX_NORMAL;
                SkillResource fb = SkillResource.BOX_SELECTED;
                // Four 24 × 24 boxes sit at x 4, 28, 52 and 76, their tops 24 above the window's
                // func_198087_p(), each drawn from the BOX_NORMAL texel coordinates.
                for (int i = 0; i < 4; ++i)
                {
                    this.drawTexturedModalRect(4 + (24 * i), event.getWindow().func_198087_p() - 24, eb.u, eb.v, 24, 24);
                }
                // getCurrentSkill is 1-based and kept in 1..4 by the skill_adv and skill_ret
                // handlers in onKeyDown, hence the − 1. Skill 1 highlights the box at x 4.
                this.drawTexturedModalRect(4 + (24 * (Main.getProxy().getCurrentSkill() - 1)), event.getWindow().func_198087_p() - 24, fb.u, fb.v, 24, 24);

                // Slot keys 0 to 3 map to the row. An empty slot falls back to SkillRegistry.NAN,
                // so every box gets an icon. Icons are 22 × 22 and inset 1 from each box edge.
                for (int sk = 0; sk < 4; ++sk)
                {
                    Skill skl = SkillRegistry.NAN;
                    if (Main.getProxy().getSkillSlots().containsKey(sk))
                        skl = SkillRegistry.getSkill(Main.getProxy().getSkillSlots().get(sk));
                    SkillResource ski = skl.getIcon();
                    this.drawTexturedModalRect(5 + (24 * sk), event.getWindow().func_198087_p() - 24 + 1, ski.u, ski.v, 22, 22);
                }
            }
            GL11.glPopMatrix();

            // Shows the locked target's func_110143_aJ() over func_110138_aP(), each cast to int
            // so fractions are dropped (19.5 shows as 19), centred on half the window's
            // func_198107_o() and func_198087_p().
            if (Main.getProxy().getLockedEntity() != null && Main.getProxy().getLockedEntity().func_70089_S())
            {
                GL11.glPushMatrix();
                {
                    GL11.glScalef(1f, 1f, 1f);
                    this.drawCenteredString(mc.field_71466_p, (int) Main.getProxy().getLockedEntity().func_110143_aJ() + "/" + (int) Main.getProxy().getLockedEntity().func_110138_aP(), event.getWindow().func_198107_o() / 2, event.getWindow().func_198087_p() / 2, 0xDDFFFD);
                }
                GL11.glPopMatrix();
            }
        }
    }
    @SubscribeEvent
    public void renderEvent(TickEvent.RenderTickEvent ev)
    {
        if (ev.phase == TickEvent.Phase.START)
        {
        }
        // Only END does work: every aura list in LayerDBS.auras has tick() called once per
        // rendered frame, not once per client tick.
        if (ev.phase == TickEvent.Phase.END)
        {
            for (List<Aura> l : LayerDBS.auras.values())
            {
                // Removals are collected in rem and applied after the loop, because removing from
                // l inside its for-each loop would throw ConcurrentModificationException. An aura
                // is dropped once its y reaches 28; lists emptied this way stay in the map.
                List<Aura> rem = new ArrayList<>();
                for (Aura a : l)
                {
                    a.tick();
                    if (a.y >= 28) rem.add(a);
                }
                for (Aura a : rem) l.remove(a);
            }
        }
    }

    /**
     * Set by the charge key press and cleared by its release. onTick reads it to resend charge
     * code 2 while the key stays down.
     */
    boolean charging = false;
    @SubscribeEvent
    public void onKeyDown(InputEvent.KeyInputEvent e)
    {
        // Both key and tick handlers return here when there is no player, since everything below
        // needs the player's func_200200_C_() string.
        if (Minecraft.func_71410_x().field_71439_g == null) return;
        String s = Minecraft.func_71410_x().field_71439_g.func_200200_C_().getString();

        if (e.getAction() == GLFW.GLFW_PRESS)
        {

            Minecraft mc = Minecraft.func_71410_x();

            // The fly key is matched by key code, not func_151470_d(). A press does nothing while
            // field_70122_E is set. Otherwise it calls func_226567_ej_() only when
            // func_184613_cA(), field_71075_bZ.field_75100_b, func_184218_aH() and func_70617_f_()
            // are all false. Release always calls func_226568_ek_().
            if (DBSKeyBindings.fly.getKey().func_197937_c() == e.getKey())
            {
                if (mc.field_71439_g.field_70122_E)
                {

                }
                else if (!mc.field_71439_g.func_184613_cA() && !mc.field_71439_g.field_71075_bZ.field_75100_b && !mc.field_71439_g.func_184218_aH()
                        && !mc.field_71439_g.func_70617_f_())
                {
                    mc.field_71439_g.func_226567_ej_();
                    System.out.println("XX");
                }
            }
            // A lock press toggles. With a target already locked it clears it and returns, which
            // also skips every later key check for this event. Otherwise the candidates are the
            // LivingEntity instances in a 30-block cube centred on the player's func_174791_d().
            if (DBSKeyBindings.onLockPress.func_151470_d())
            {
                ClientPlayerEntity ep = Minecraft.func_71410_x().field_71439_g;
                if (Main.getProxy().getLockedEntity() != null)
                {
                    Main.getProxy().setLockedEntity(null);
                    return;
                }
                final List<LivingEntity> el = ep.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(
                        ep.func_174791_d().field_72450_a - 15,
                        ep.func_174791_d().field_72448_b - 15,
                        ep.func_174791_d().field_72449_c - 15,
                        ep.func_174791_d().field_72450_a + 15,
                        ep.func_174791_d().field_72448_b + 15,
                        ep.func_174791_d().field_72449_c + 15));


                // step along the look direction and lock onto the first entity near the ray
                for (double d = 1; d < 25; d += 0.1)
                {
                    // Each sample is d times values from Main.getCirclePoints at radius 1: x and z
                    // from yaw + 90, y from pitch + 90. d runs from 1 to 25 in 0.1 steps, about
                    // 240 samples, nearest first. The first sample within 2 of any candidate
                    // decides, and among several near it the order of el wins.
                    double dirX = Main.getCirclePoints(1, ep.field_70177_z + 90f)[0] * d;
                    double dirY = Main.getCirclePoints(1, ep.field_70125_A + 90f)[0] * d;
                    double dirZ = Main.getCirclePoints(1, ep.field_70177_z + 90f)[1] * d;

                    for (LivingEntity ent : el)
                    {
                        if (Math.sqrt(ent.func_70092_e(
                                ep.func_174791_d().field_72450_a + dirX,
                                ep.func_174791_d().field_72448_b + dirY,
                                ep.func_174791_d().field_72449_c + dirZ)) < 2)
                        {
                            // This check stops the player from locking onto itself if it is among
                            // the candidates; a match on the player just moves on to the next
                            // entity.
                            if (ent != ep)
                            {
                                Main.getProxy().setLockedEntity(ent);
                                return;
                            }
                        }
                    }
                }
            }
            if (DBSKeyBindings.menu.func_151470_d())
            {
                NetworkManager.inst.sendToServer(new PacketSendSkills(new int[]{0}));

                Minecraft.func_71410_x().func_147108_a(new StatsGUI());
            }
            if (DBSKeyBindings.useSkill.func_151470_d())
            {
                // getCurrentSkill() counts from 1 while slot keys count from 0, so skill 2 uses
                // slot 1. An empty slot returns at once, which also skips the transform, revert,
                // charge, quest and skill-cycling checks for this event.
                if (!Main.getProxy().getSkillSlots().containsKey(Main.getProxy().getCurrentSkill() - 1))
                {
                    return;
                }
                NetworkManager.inst.sendToServer(new PacketUseSkill(Main.getProxy().getSkillSlots().get(Main.getProxy().getCurrentSkill() - 1)));

            }
            if (DBSKeyBindings.transform.func_151470_d())
            {
                // Slot 4 lies outside the four-box row and holds the skill used for transforming.
                // The choice is only stored in the form map here. onTick builds progress only
                // while the key is held and the stored form is above −1, so storing −1 makes
                // holding the key do nothing.
                if (!Main.getProxy().getSkillSlots().containsKey(4))
                {
                    Main.getProxy().getFormMap().put(Minecraft.func_71410_x().field_71439_g.func_200200_C_().getString(), -1);
                }
                else
                {
                    Skill awoken = SkillRegistry.getSkill(Main.getProxy().getSkillSlots().get(4));
                    int t = -1;
                    // A form index is chosen only when getSkills() contains the slot-4 skill and
                    // isAwokenSkill() is true; otherwise t stays −1, as for an empty slot.
                    if (Main.getProxy().getSkills().contains(awoken) && awoken.isAwokenSkill())
                    {
                        t = RaceRegistry.findIndexFor(awoken.getAwakening());
                    }

                    Main.getProxy().getFormMap().put(Minecraft.func_71410_x().field_71439_g.func_200200_C_().getString(),  t);
                }


            }
            if (DBSKeyBindings.revert.func_151470_d())
            {
                // The −1 transform packet is always sent. The appearance reset with progress 99
                // and buff −1 follows only when progress has reached 100 or the buff value is
                // above −1. Below 100 with buff −1 or less, the method returns and skips the later
                // checks.
                NetworkManager.inst.sendToServer(new PacketTransform(s, -1));
                if (Main.getProxy().getProgMap().get(s) < 100 && Main.getProxy().getBuffMap().get(s) <= -1)
                {
                    return;
                }
                NetworkManager.inst.sendToServer(new PacketSendAppearance(s, Main.getProxy().getRaceMap().get(s), Main.getProxy().getFormMap().get(s), (byte) 99, -1));
            }

            // A press sends charge code 1 and enables the repeat in onTick, and a release (the
            // GLFW_RELEASE branch below) sends 0. Matching the key code keeps other keys from
            // starting or stopping a charge.
            if (DBSKeyBindings.charge.getKey().func_197937_c() == e.getKey() && DBSKeyBindings.charge.func_151470_d())
            {
                charging = true;
                NetworkManager.inst.sendToServer(new PacketCharge(s, (byte) 1));
            }
            if (DBSKeyBindings.quests.func_151470_d())
            {
                mc.func_147108_a(new SagaGui(0));
            }

            // Each branch returns even when it does not move the skill, and skill_adv is tested
            // first, so with both keys down only skill_adv is handled.
            if (DBSKeyBindings.skill_adv.func_151470_d())
            {
                if (Main.getProxy().getCurrentSkill() < 4)
                    Main.getProxy().moveSkill(1);
                return;
            }
            if (DBSKeyBindings.skill_ret.func_151470_d())
            {
                if (Main.getProxy().getCurrentSkill() > 1)
                    Main.getProxy().moveSkill(-1);
                return;
            }
        }
        if (e.getAction() == GLFW.GLFW_RELEASE)
        {
            if (DBSKeyBindings.charge.getKey().func_197937_c() == e.getKey() && !DBSKeyBindings.charge.func_151470_d())
            {
                charging = false;
                NetworkManager.inst.sendToServer(new PacketCharge(s, (byte) 0));
            }
            if (DBSKeyBindings.fly.getKey().func_197937_c() == e.getKey())
            {
                Minecraft.func_71410_x().field_71439_g.func_226568_ek_();
            }

        }
    }

    public static int mouseX = 0;
    public static int mouseY = 0;
    int tickCount = 0;

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent e)
    {
        if (Minecraft.func_71410_x().field_71439_g == null) return;

        // tickCount is incremented in both the START and END phases, but only the START block
        // checks and resets it, in its tickCount >= 4 block. So the every-4 work runs on every
        // second START phase, roughly once per two client ticks after the first.
        ++tickCount;
        // s is the local player's map key. The seed on the next line keeps the unboxing of
        // getProgMap().get(s) in the START block from meeting a missing entry.
        String s = Minecraft.func_71410_x().field_71439_g.func_200200_C_().getString();
        if (!Main.getProxy().getProgMap().containsKey(s)) Main.getProxy().getProgMap().put(s, 0);
        if (e.phase == TickEvent.Phase.START)
        {
            // Progress at 100 or more is forced back to 99 when genki is at or below a twelfth of
            // the maximum, for example 100 or less with a maximum of 1200. At 99 the branch below
            // no longer sends the transform packet: it offers 99 + 4 while the key is held, or
            // decays by 6 once the key is released.
            if (Main.getProxy().getProgMap().get(s) >= 100 && Main.getProxy().getGenki() <= Main.getProxy().getMaxGenki() / 12)
            {
                Main.getProxy().getProgMap().put(s, 99);
            }
            Minecraft mc = Minecraft.func_71410_x();

            // With charging set, code 2 is sent each time the counter reaches 4, just before the
            // reset below.
            if (charging && tickCount >= 4)
            {
                NetworkManager.inst.sendToServer(new PacketCharge(s, (byte) 2));
            }
            if (tickCount >= 4)
            {
                tickCount = 0;

                // len caps the boost: 0.5 normally and 2 while the charge key is down. When
                // func_184613_cA() is true and the func_213322_ci() vector is shorter than len,
                // func_70040_Z() is added to it once per reset, so boosting stops once the length
                // reaches the cap.
                double len = 0.5d;
                if (DBSKeyBindings.charge.func_151470_d())
                {
                    len = 2d;
                }

                if (mc.field_71439_g.func_184613_cA() && mc.field_71439_g.func_213322_ci().func_72433_c() < len)
                {
                    mc.field_71439_g.func_213317_d(mc.field_71439_g.func_213322_ci().func_178787_e(mc.field_71439_g.func_70040_Z()));
                }

                // Every player in the world with a form entry gets that form's particles at its
                // func_174791_d() position, with white as data. Forms with no Transformation, or
                // no particle type, are skipped.
                for (AbstractClientPlayerEntity pe : Minecraft.func_71410_x().field_71441_e.func_217369_A())
                {
                    if (Main.getProxy().getFormMap().containsKey(pe.func_200200_C_().getString()))
                    {
                        Transformation t = RaceRegistry.getTransformation(Main.getProxy().getFormMap().get(pe.func_200200_C_().getString()));
                        if (t != null && t.getParticles() != null)
                            drawParticle(pe.field_70170_p, pe.func_174791_d().field_72450_a, pe.func_174791_d().field_72448_b, pe.func_174791_d().field_72449_c, t.getParticles(), 0, Color.WHITE.getRGB());
                    }
                }
                // Each buff map key gets a list in LayerDBS.auras and, when its buff resolves, one
                // new Aura built with 1.5f and the buff's colour; renderEvent prunes them later.
                // Keys whose buff does not resolve still get an empty list.
                for (String str : Main.getProxy().getBuffMap().keySet())
                {
                    if (!LayerDBS.auras.containsKey(str))
                    {
                        LayerDBS.auras.put(str, new ArrayList<>());
                    }
                    Buff b = SkillRegistry.getBuff(Main.getProxy().getBuffMap().get(str));
                    if (b != null)
                    {
                        LayerDBS.auras.get(str).add(new Aura(str, 1.5f, new Color(b.getColor())));
                    }
                }
                // Each name in getChargers() likewise gets an Aura built with 1f and no colour,
                // added next to any buff aura under the same key.
                for (String str : Main.getProxy().getChargers())
                {
                    if (!LayerDBS.auras.containsKey(str))
                    {
                        LayerDBS.auras.put(str, new ArrayList<>());
                    }
                    LayerDBS.auras.get(str).add(new Aura(str, 1f));
                }
            }

            // While the transform key is held and a form above -1 is chosen, progress + 4 is sent
            // on each START phase. This method never writes the progress map itself except where
            // it clamps progress back to 99 above. From 0, reaching 100 takes 25 such steps of 4.
            if (DBSKeyBindings.transform.func_151470_d() && Main.getProxy().getFormMap().containsKey(s) && Main.getProxy().getFormMap().get(s) > -1) //Builds Progress
            {
                if (Main.getProxy().getProgMap().get(s) < 100)
                {
                    // The byte cast holds: progress below 100 plus 4 is at most 103, inside the
                    // byte range.
                    NetworkManager.inst.sendToServer(new PacketSendAppearance(s, Main.getProxy().getRaceMap().get(s), Main.getProxy().getFormMap().get(s), (byte) (Main.getProxy().getProgMap().get(s) + 4), Main.getProxy().getBuffMap().get(s)));
                }
                // At 100 or more, every START phase while the key is held sends the transform
                // packet and the appearance with 100 again.
                if (Main.getProxy().getProgMap().get(s) >= 100)
                {
                    //apply form!
                    NetworkManager.inst.sendToServer(new PacketTransform(s, Main.getProxy().getFormMap().get(s)));

                    NetworkManager.inst.sendToServer(new PacketSendAppearance(s, Main.getProxy().getRaceMap().get(s), Main.getProxy().getFormMap().get(s), (byte) 100, Main.getProxy().getBuffMap().get(s)));
                }
            }
            else if (Main.getProxy().getProgMap().get(s) < 100 && Main.getProxy().getProgMap().get(s) > 0) //Removes Progress
            {
                // Decay sends progress − 6 only while progress is between 1 and 99. For example,
                // 50 becomes 44, and 4 becomes −2, which the byte carries as a negative value.
                NetworkManager.inst.sendToServer(new PacketSendAppearance(s, Main.getProxy().getRaceMap().get(s), Main.getProxy().getFormMap().get(s), (byte) (Main.getProxy().getProgMap().get(s) - 6), Main.getProxy().getBuffMap().get(s)));
            }
        }
    }

    /**
     * Draws a width × height region from texel (u, v) of a sheet taken as 256 × 256, at z 0,
     * through AbstractGui.blit.
     */
    public void blit(int x, int y, int u, int v, int width, int height) {
        AbstractGui.blit(x, y, 0, u, v, width, height, 256, 256);
    }

    public void drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        // Shifts x left by half of func_78256_a(text) so the string is centred on x, then draws
        // through func_175063_a just as drawString does.
        fontRenderer.func_175063_a(text, (float) (x - fontRenderer.func_78256_a(text) / 2), (float) y, color);
    }

    public void drawString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.func_175063_a(text, (float) x, (float) y, color);
    }

    @SubscribeEvent
    public void renderLoadingScreen(GuiScreenEvent.DrawScreenEvent.Post e)
    {
        // Only the main menu gets the logo. Positions are in 0.5-scaled space, so x = width / 1.4
        // maps to width / 2.8 on screen; a 480-wide screen puts the logo's left edge near 171. The
        // further 1.5 scale makes 0.75 for the caption, whose x of width / 2 + 75 lands near 236
        // on that screen.
        if (e.getGui() instanceof MainMenuScreen)
        {
            Minecraft mc = Minecraft.func_71410_x();
            mc.field_71446_o.func_110577_a(new ResourceLocation("drgnblckspr", "textures/gui/logo.png"));
            GL11.glPushMatrix();
            GL11.glScalef(0.5f, 0.5f, 0.5f);
            this.drawTexturedModalRect(e.getGui().width / 1.4, 100, 0, 0, 256, 256);
            GL11.glColor4f(1f, 1f, 1f, 1f);
            GL11.glScalef(1.5f, 1.5f, 1.5f);
            this.drawCenteredString(mc.field_71466_p, "Made in loving memory of SampleUser", e.getGui().width / 2 + 75, 124, Color.WHITE.getRGB());
            GL11.glPopMatrix();
        }
    }

    /**
     * Depth given to every vertex that drawTexturedModalRect emits; it stays 0.
     */
    float zLevel = 0.0F;

    /**
     * Draws one textured quad: mode 7 is GL_QUADS, and the vertices go bottom-left, bottom-right,
     * top-right, top-left, with y growing downward. Texture coordinates are texel values times
     * 1/256, and one width and height span both screen and texture, so u 53.09 with width 84
     * samples 0.207 to 0.536 across. Every argument is a double, so fractional positions work.
     */
    public void drawTexturedModalRect(double x, double y, double u, double v, double width, double height) {
        float uScale = 1f / 256f;
        float vScale = 1f / 256f;
        Tessellator tessellator = Tessellator.func_178181_a();
        tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181707_g);
        tessellator.func_178180_c().func_225582_a_(x + 0.0D, y + height, (double) this.zLevel).func_225583_a_((float)(u + 0.0D) * uScale, (float)(v + height) * vScale).func_181675_d();
        tessellator.func_178180_c().func_225582_a_(x + width, y + height, (double) this.zLevel).func_225583_a_((float)(u + width) * uScale, (float)(v + height) * vScale).func_181675_d();
        tessellator.func_178180_c().func_225582_a_(x + width, y + 0.0D, (double) this.zLevel).func_225583_a_((float)(u + width) * uScale, (float)(v + 0.0D) * vScale).func_181675_d();
        tessellator.func_178180_c().func_225582_a_(x + 0.0D, y + 0.0D, (double) this.zLevel).func_225583_a_((float)(u + 0.0D) * uScale, (float)(v + 0.0D) * vScale).func_181675_d();
        tessellator.func_78381_a();
    }
}
