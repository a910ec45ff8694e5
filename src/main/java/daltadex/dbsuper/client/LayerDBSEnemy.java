/*
 * Draws an enemy entity's race-specific body, tail and hair over its player-style model, using the
 * entity's race, its Transformation pose and its PlayerHair data. func_225628_a_ is the entry
 * point. It returns early in two cases, derives a 0..1 tint from the hair colour, and draws the
 * base model for three races. It then calls renderBody, then drawTail, then drawHair between
 * rotateHead and rotateBody so the hair boxes follow the head. The tail, the hair and the extra
 * head boxes all reuse the single hair part, which is cleared and re-posed before each box.
 * auraAngle and the static auras map are shared by renderAura and renderAura2.
 */
package daltadex.dbsuper.client;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Quaternion;
import net.minecraft.client.renderer.RenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.ElytraModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import daltadex.dbsuper.common.Race;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.Transformation;
import daltadex.dbsuper.common.entity.EntityEnemyDBS;
import daltadex.dbsuper.main.PlayerHair;
import daltadex.dbsuper.main.PlayerHair.HairPiece;

/**
 * Layer for an EntityEnemyDBS subtype T whose renderer model M is a PlayerModel of T;
 * func_215332_c() returns that model, and the methods here both read its pose and draw it.
 */
public class LayerDBSEnemy<T extends EntityEnemyDBS, M extends PlayerModel<T>> extends LayerRenderer<T, M> {
	
	/**
	 * One model part reused for every tail segment, hair box and extra head box; each use clears
	 * cubeList and sets new angles and a pivot, so only one box is ever prepared at a time.
	 */
	ModelRendererDB hair;
	ModelRendererDB aura;
	/**
	 * A separate player model built with 0.1f. func_225628_a_ poses it from the entity each frame,
	 * and renderBody then draws its seven parts with a race texture.
	 */
	PlayerModel<EntityEnemyDBS> body;
	HashMap<String, IVertexBuilder> bMap = new HashMap<String, IVertexBuilder>();
	/**
	 * Drawn only in the BIO_ANDROID branch of renderBody, after the layer's model is passed to
	 * func_217111_a with it.
	 */
	ElytraModel<EntityEnemyDBS> modelElytra = new ElytraModel<EntityEnemyDBS>();
	/**
	 * Kept so func_230042_a_ can ask the renderer for the entity's texture.
	 */
	private final IEntityRenderer<T, M> entityRenderer;
	
    /**
     * Enables blending with the default blend function on setup and disables it on teardown; the
     * body, hair and extra head render types use it.
     */
    protected static final RenderState.TransparencyState field_228515_g_ = new RenderState.TransparencyState("db_translucent_transparency", () ->
    {
    	RenderSystem.enableBlend();
    	RenderSystem.defaultBlendFunc();
    }, 
    () ->
    {
    	RenderSystem.disableBlend();
    });
    /**
     * Blends by source alpha with destination factor ONE, so colours add onto what is behind them.
     * Teardown restores the default function, so later draws do not inherit the additive mode.
     */
    protected static final RenderState.TransparencyState field_228512_d_ = new RenderState.TransparencyState("lightning_transparency", () ->
    {
       RenderSystem.enableBlend();
       RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
    }, 
    () ->
    {
       RenderSystem.disableBlend();
       RenderSystem.defaultBlendFunc();
    });
    /**
     * Blends with ONE, ONE, so source colour is added in full whatever its alpha; teardown
     * restores the default function.
     */
    protected static final RenderState.TransparencyState field_228511_c_ = new RenderState.TransparencyState("additive_transparency", () ->
    {
       RenderSystem.enableBlend();
       RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
    }, 
    () ->
    {
       RenderSystem.disableBlend();
       RenderSystem.defaultBlendFunc();
    });
    /**
     * Element order in this builder fixes the per-vertex layout, so reordering the four adds
     * changes how a buffer in this format is read.
     */
    public static final VertexFormat field_227849_i_ = new VertexFormat(ImmutableList.<VertexFormatElement>builder()
    		.add(DefaultVertexFormats.field_181713_m)
    		.add(DefaultVertexFormats.field_181714_n)
    		.add(DefaultVertexFormats.field_181717_q)
    		.add(DefaultVertexFormats.field_181718_r)
    		.build());
    /**
     * Static, so one value is shared by every instance; func_225628_a_ and renderBody each
     * overwrite it through this, and the last write in a frame wins.
     */
    static RenderType hairType;
    static RenderType auraType;
    
	/**
	 * hair and aura are built against the layer's own model (func_215332_c()), while body is an
	 * independent model that must be posed separately.
	 */
	public LayerDBSEnemy(IEntityRenderer<T, M> entityRendererIn) {
		super(entityRendererIn);
        this.hair = new ModelRendererDB(this.func_215332_c());
		this.aura = new ModelRendererDB(this.func_215332_c());
		this.body = new PlayerModel<EntityEnemyDBS>(0.1f, false);
		this.entityRenderer = entityRendererIn;
	}
	
    /**
     * The third flag is checked first and wins over the second. Otherwise the second flag selects
     * body's type with the renderer's texture, and failing that the result depends on
     * entityIn.func_225510_bt_() and may be null, which the caller must check. With the caller's
     * flags (true, false) this returns body.func_228282_a_(texture).
     */
    protected RenderType func_230042_a_(T entityIn, boolean p_230042_2_, boolean p_230042_3_) {
       ResourceLocation resourcelocation = this.entityRenderer.func_110775_a(entityIn);
       if (p_230042_3_) {
          return RenderType.func_228644_e_(resourcelocation);
       }
       else {
          return p_230042_2_ ? this.body.func_228282_a_(resourcelocation) : (entityIn.func_225510_bt_() ? RenderType.func_228654_j_(resourcelocation) : null);
       }
    }
    
	/**
	 * The steps must run in this order: pose both models, draw the base model, draw the race body,
	 * then the tail, then the hair inside the head transform. Each step leaves its changes on mat
	 * for the next.
	 */
	@Override
	public void func_225628_a_(MatrixStack mat, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount,
			float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		// Nothing is drawn at all when func_82150_aj() is true.
		if(entity.func_82150_aj()) return;
		PlayerHair ph = entity.ph;
		// With no hair data the layer draws nothing for this entity, so the later ph null check
		// always passes.
		if(ph == null) {
			System.out.println("hair not found");
			return;
		}
		// The sitting flag is copied to both the layer's model and body, so both are posed as
		// seated.
		this.func_215332_c().field_217113_d = entity.sitting;
		body.field_217113_d = entity.sitting;
		// prog is fixed at 100, so scale is 1.0. Every prog test below is settled: prog >= 2 and
		// prog >= 100 pass, and prog < 100 fails.
		double prog = 100;
		double scale = prog/100;
		// t may be null, meaning no transformation; most branches below test for null before
		// reading it.
		Transformation t = entity.pose;
		// The hair colour is brightened (each channel over 0.7, at most 255), then mapped from
		// 0..255 to 0..1; a red of 128 gives about 0.714.
		Color c = new Color(ph.getColor());
		c = c.brighter();
		float ra = (float)c.getRed();
    	float ga = (float)c.getGreen();
    	float ba = (float)c.getBlue();
		ra /= 255;
    	ga /= 255;
    	ba /= 255;
    	// hChange stays 0 when t is null; otherwise it is toRadians(t.getHairChange()), so 90
    	// gives about 1.5708. wind stays 0, so every wind/6 term below adds nothing.
    	float hChange = 0;
    	float wind = 0;
		if(t != null && prog >= 2) {
			if(t.doesColorChange()) {
	    	}
			ra = Math.max(ra, 0F);
			ga = Math.max(ga, 0F);
			ba = Math.max(ba, 0F);
			if(t.getHairChange() != 0) {
			}
	    	hChange = (float)Math.toRadians(t.getHairChange());
		}
		// The aura colour comes from ph unless a transformation is set, in which case t.getColor()
		// replaces it, because prog >= 100 always passes.
		Color ac = new Color(ph.getAuraColor());
		if(t != null && prog >= 100) {
			ac = new Color(t.getColor());
		}
		// Sets the current colour through GL11 directly, outside the buffered render types used
		// below.
		GL11.glColor4f(1f, 1f, 1f, 0.1f);
		
		// The layer's model is updated from the entity before any drawing, so the head part later
		// read by rotateHead holds this frame's angles.
		this.func_215332_c().field_217112_c = entity.func_70678_g(partialTicks);
		this.func_215332_c().func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Rebuilt every frame and stored in the static field: textured aura, source-alpha additive
		// blending, depth test LEQUAL, WriteMaskState(true, false), culling, lightmap and overlay
		// off.
		this.auraType = RenderType.func_228633_a_("aura", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, false, true, RenderType.State.func_228694_a_().
				func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/auras/aura.png"), false, false)).
				func_228715_a_(new RenderState.DepthTestState(GL11.GL_LEQUAL)).
				func_228726_a_(field_228512_d_).
				func_228727_a_(new RenderState.WriteMaskState(true, false)).
				func_228716_a_(new RenderState.DiffuseLightingState(true)).
				func_228713_a_(new RenderState.AlphaState(0.003921568627450980392156862745098F)).
				func_228714_a_(new RenderState.CullState(false)).
				func_228719_a_(new RenderState.LightmapState(false)).
				func_228722_a_(new RenderState.OverlayState(false)).
				func_228728_a_(false));
		buffer.getBuffer(this.auraType).getVertexBuilder();
		
		// Same settings and the same name as the aura type just built, but kept in a local.
		RenderType auraType2 = RenderType.func_228633_a_("aura", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, false, true, RenderType.State.func_228694_a_().
				func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/auras/aura.png"), false, false)).
				func_228715_a_(new RenderState.DepthTestState(GL11.GL_LEQUAL)).
				func_228726_a_(field_228512_d_).
				func_228727_a_(new RenderState.WriteMaskState(true, false)).
				func_228716_a_(new RenderState.DiffuseLightingState(true)).
				func_228713_a_(new RenderState.AlphaState(0.003921568627450980392156862745098F)).
				func_228714_a_(new RenderState.CullState(false)).
				func_228719_a_(new RenderState.LightmapState(false)).
				func_228722_a_(new RenderState.OverlayState(false)).
				func_228728_a_(false));
		buffer.getBuffer(auraType2).getVertexBuilder();
		// Must run before the base model is drawn, since it sets which parts of the layer's model
		// are shown.
		setModelVisibilities(entity);
		Race r = entity.race;
        // The early return at the top means func_82150_aj() is false here. visible is therefore
        // always true and translucent always false, so the base model is drawn with alpha 1.0.
        boolean visible = !entity.func_82150_aj();
        boolean translucent = !visible && !entity.func_98034_c(Minecraft.func_71410_x().field_71439_g);
        // sc is 0.1 scaled by prog/100 and floored at 0.01; with prog 100 it stays 0.1, so
        // renderBody's Math.max(sc, 1) and Math.max(sc/2, 1) both give 1.
        float sc = 0.1f;
		sc *= (prog/100);
		sc = Math.max(sc, 0.01f);
        RenderType renderType = this.func_230042_a_(entity, visible, translucent);
        // Only SAIYAN, HUMAN and HALF_SAIYAN get the renderer's own model drawn; every other race
        // depends on renderBody for its body.
        if (renderType != null && (
        		r == RaceRegistry.SAIYAN ||
        		r == RaceRegistry.HUMAN || 
        		r == RaceRegistry.HALF_SAIYAN)) {
           IVertexBuilder ivertexbuilder = buffer.getBuffer(renderType);
           // Overlay value for the model draw, from LivingRenderer with 0.0F as the second
           // argument.
           int i = LivingRenderer.func_229117_c_(entity, 0.0F);
           // The y argument is -modelScale, plus modelScale/2 more when sitting: modelScale 1.2
           // gives -1.2, or -0.6 in total when sitting. These mat changes are never undone in this
           // method, so the body, tail and hair drawn later share them.
           mat.func_227861_a_(0, -entity.modelScale, 0);
           if(entity.sitting) {
        	   mat.func_227861_a_(0, entity.modelScale/2, 0);
           }
           // Each argument is modelScale floored at 1, so 0.8 gives 1 and 1.5 gives 1.5.
           float mx = 1;
           mat.func_227862_a_(Math.max(entity.modelScale, mx), Math.max(entity.modelScale, mx),
        		   Math.max(entity.modelScale, mx));
           // Drawn untinted; alpha drops to 0.15 only when translucent is true.
           this.func_215332_c().func_225598_a_(mat, ivertexbuilder, packedLight, i, 1.0F, 1.0F, 1.0F, translucent ? 0.15F : 1.0F);
        }
        // setModelVisibilities calls this same method with true or false before the draw; here it
        // is called with false afterwards.
        this.func_215332_c().func_178719_a(false);
        // body gets its own pose from the entity. The second pose call uses the entity's limb
        // fields field_184619_aG and field_70721_aZ instead of the limbSwing arguments. This must
        // happen before renderBody reads body's parts.
        body.field_228270_o_ = entity.func_213453_ef();
        body.field_217112_c = entity.func_70678_g(partialTicks);
        body.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
        body.func_225597_a_(entity, entity.field_184619_aG, entity.field_70721_aZ, ageInTicks, netHeadYaw, headPitch);
        // Runs while mat still holds the base-model changes above, so race bodies are placed with
        // them.
        renderBody(mat, packedLight, ra, ga, ba, buffer, r, t, prog, scale, sc, entity, ageInTicks, netHeadYaw, headPitch);
        // Unlike the aura types, this state writes both colour and depth (WriteMaskState(true,
        // true)), uses standard blending and turns the lightmap on.
        RenderType.State state = RenderType.State.func_228694_a_().
				func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/body/hair.png"), false, false)).
				func_228727_a_(new RenderState.WriteMaskState(true, true)).
				func_228726_a_(field_228515_g_).
				func_228716_a_(new RenderState.DiffuseLightingState(true)).
				func_228713_a_(new RenderState.AlphaState(0.003921568627450980392156862745098F)).
				func_228714_a_(new RenderState.CullState(false)).
				func_228719_a_(new RenderState.LightmapState(true)).
				func_228722_a_(new RenderState.OverlayState(false)).
				func_228728_a_(true);
		// Overwrites any hairType that renderBody set for ARCOSIAN or BIO_ANDROID earlier in this
		// frame.
		this.hairType = RenderType.func_228633_a_("hair", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, true, true, state);
		IVertexBuilder vb = buffer.getBuffer(this.hairType).getVertexBuilder();
		// The head part supplies the pivot and angles for the rotateHead and rotateBody pair.
		ModelRenderer mr = this.func_215332_c().field_78116_c;

		// The four races excluded first never get a tail, whatever t is. Any other race gets one
		// when t is null, BIO_BOOST or EVOLUTION. SAIYAN and ARCOSIAN always get one, and
		// BIO_ANDROID also gets one while prog is below 100.
		if(r != RaceRegistry.HALF_SAIYAN && r != RaceRegistry.MAJIN && r != RaceRegistry.NAMEKIAN && r != RaceRegistry.HUMAN &&
				(r == RaceRegistry.SAIYAN || 
				r == RaceRegistry.ARCOSIAN || 
				(r == RaceRegistry.BIO_ANDROID && prog < 100) || 
				t == null || 
				t == RaceRegistry.BIO_BOOST || 
				t == RaceRegistry.EVOLUTION)) {
			// posY 10 and posZ 3 match the pivot drawTail gives its first segment, so the chain of
			// segments starts from the same point. rotX and rotY are overwritten inside drawTail
			// before use.
			double rotX = 0f;
	        double rotY = 0f;
	        double posX = 0D;
			double posY = 10D;
			double posZ = 3D;
			drawTail(mat, vb, packedLight, ra, ga, ba, posX, posY, posZ, rotX, rotY, entity);
		}
		// Hair boxes are placed in the head's frame. rotateBody must follow with the same mr to
		// undo it before the final aura type is built.
		rotateHead(mat, mr);
		if(r.hasHair() && ph != null) {
			drawHair(ph, packedLight, mat, vb, ra, ga, ba, hChange, r, t, prog, wind, scale);
		}
		rotateBody(mat, mr);
		// Third aura type; unlike the first two it also writes depth (WriteMaskState(true, true)).
		auraType2 = RenderType.func_228633_a_("aura3", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, false, true, RenderType.State.func_228694_a_().
				func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/auras/aura.png"), false, false)).
				func_228715_a_(new RenderState.DepthTestState(GL11.GL_LEQUAL)).
				func_228726_a_(field_228512_d_).
				func_228727_a_(new RenderState.WriteMaskState(true, true)).
				func_228716_a_(new RenderState.DiffuseLightingState(true)).
				func_228713_a_(new RenderState.AlphaState(0.003921568627450980392156862745098F)).
				func_228714_a_(new RenderState.CullState(false)).
				func_228719_a_(new RenderState.LightmapState(false)).
				func_228722_a_(new RenderState.OverlayState(false)).
				func_228728_a_(false));
		buffer.getBuffer(auraType2).getVertexBuilder();
	}
	/**
	 * Shared aura angle: renderAura and renderAura2 each add 6 and reset it to 0 at 360, so 60
	 * calls in total complete one cycle.
	 */
	float auraAngle = 0;
	int lastAge = 0;
	/**
	 * Static map shared by every layer instance, keyed by the string from func_200200_C_(); an
	 * entity with no key is skipped by both aura methods.
	 */
	public static HashMap<String, List<Aura>> auras = new HashMap<String, List<Aura>>();
	
	/**
	 * auraAngle advances before the key lookup, so it moves even for entities with no aura entry.
	 * Only entries with a non-null override are handled; renderAura2 takes the other entries. The
	 * wrap is checked after the add, so 354 becomes 360 and then resets to 0.
	 */
	public void renderAura(EntityEnemyDBS entity, MatrixStack mat, IVertexBuilder vb, Color c) {
		auraAngle += 6F;
		if(!auras.containsKey(entity.func_200200_C_().getString())) return;
		for(Aura entry : auras.get(entity.func_200200_C_().getString())) {
			if(entry.override == null) {
				continue;
			}
			mat.func_227860_a_();
			mat.func_227862_a_(entry.scale, entry.scale,entry.scale);
			mat.func_227865_b_();
		}
		if(auraAngle>=360) auraAngle = 0;
	}
	/**
	 * Uses the head part's three position fields divided by 16, so a value of 2 becomes 0.125. It
	 * then rotates about Y by one angle field before X by the other. rotateBody undoes exactly
	 * these steps.
	 */
	private void rotateHead(MatrixStack mat, ModelRenderer mr) {
		mat.func_227861_a_(mr.field_78800_c / 16.0f, mr.field_78797_d / 16.0f, mr.field_78798_e / 16.0f);
		mat.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), mr.field_78796_g, false));
		mat.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), mr.field_78795_f, false));
	}
	/**
	 * Reverses rotateHead in the opposite order, X then Y with negated angles, then the negated
	 * offset. This cancels only if mr's fields have not changed since rotateHead was called.
	 */
	private void rotateBody(MatrixStack mat, ModelRenderer mr) {
		mat.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), -mr.field_78795_f, false));
		mat.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), -mr.field_78796_g, false));
		mat.func_227861_a_(-mr.field_78800_c / 16.0f, -mr.field_78797_d / 16.0f, -mr.field_78798_e / 16.0f);
	}
	/**
	 * Draws four 2x2x5 segments. The first is posed at the fixed pivot (0, 10, 3) with angles of
	 * ±cos(field_70173_aa in degrees)/2, so they stay within -0.5..0.5 rad. Each later segment
	 * moves the pivot 4 units along the previous direction and adds the same cos term to both
	 * angles. At field_70173_aa 0 the first segment has rotX -0.5 and rotY 0.5. The second pivot
	 * is then about (1.683, 11.918, 6.510), with rotX 0 and rotY 1.0.
	 */
	private void drawTail(MatrixStack mat, IVertexBuilder vb, int packedLight, float ra, float ga, float ba, double posX, double posY, double posZ,
			double rotX, double rotY, T entity) {
		hair.cubeList.clear();
		hair.resetRot();
		hair.func_228301_a_(-1, -1f, -1f, 2f, 2f, 5f, 0);
		hair.setRotationPoint(0, 10, 3);
		int i = 0;
		rotX = hair.rotateAngleX = (float)-((Math.cos((entity.field_70173_aa) * Math.PI/180))/2f);
		rotY = hair.rotateAngleY = (float)((Math.cos((entity.field_70173_aa) * Math.PI/180))/2f);
		hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
		// each further segment starts at the end of the previous one
		for (i = 1; i < 4; i++) {
			hair.resetRot();
			hair.setRotationPoint((float)(posX += Math.cos((Math.PI/2)-rotY)*Math.cos(rotX)*4),
          			(float)(posY -= Math.sin(rotX)*4),
          			(float)(posZ += Math.sin((Math.PI/2)-rotY)*4));
			rotX = hair.rotateAngleX = (float)((Math.cos((entity.field_70173_aa) * Math.PI/180))/2f + rotX);
			rotY = hair.rotateAngleY = (float)((Math.cos((entity.field_70173_aa) * Math.PI/180))/2f + rotY);
			hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
		}
	}
	/**
	 * Null pieces and pieces with hidden > 0 are skipped. Groups are drawn top, front, back,
	 * left, right, all through the same hair model. Front pieces are a single box; the other
	 * groups chain up to three boxes.
	 */
	private void drawHair(PlayerHair ph, int packedLight, MatrixStack mat, IVertexBuilder vb, float ra, float ga, float ba, float hChange,
			Race r, Transformation t, double prog, float wind, double scale) {
		// perc is prog as a fraction; func_225628_a_ passes 100, giving 1.0, so every "* perc"
		// below applies in full.
		float perc = (float) (prog/100);
		// ULTRA_INSTINCT removes the hair lift, but the later ULTRA_INSTINCT checks still apply
		// their X-angle divisions.
		if(t == RaceRegistry.ULTRA_INSTINCT) {
			hChange = 0;
		}
		for(HairPiece hp : ph.getTop()) {
			if(hp != null) {
				if(hp.hidden > 0) continue;
				hair.cubeList.clear();
				hair.resetRot();
				// A top piece is split into boxes of at most 3, 4 and 4 units. For length 9: the
				// first box is 3, cut is 6, the second box is 4, cut2 is 2 and the third box is 2.
				// Anything past 11 units is not drawn. Top boxes are given a negated height.
				float length = Math.min(hp.length, 3);
				float cut = hp.length - length;
				hair.func_228301_a_(-1, 0f, -1f, 2f, -length, 2f, 0);
				hair.rotateAngleX = hp.rotX;
				hair.rotateAngleY = hp.rotY;
				hair.rotateAngleZ = hp.rotZ;
				// When hChange is nonzero and perc is 1, the Y step below subtracts all of
				// hp.rotY, leaving this box's Y angle at zero.
				hair.rotateAngleX -= (hChange *perc);
				if(hChange != 0) {
	    			hair.rotateAngleY -= (hp.rotY*perc);
	    		}
	        	hair.rotateAngleZ += wind/6;
	        	hair.setRotationPoint(hp.posX + 1, hp.posY, hp.posZ + 1);
				hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
				float x =0;
				float y =0;
				float z =0;
				if(cut > 0) {
					//draw next part
					float l = Math.min(cut, 4);
					// Finds where the second box starts. The fresh stack s gets the first box's Y,
					// X and Z angles in that order. (0, 1, 0) goes through its matrix and
					// func_195898_a with length - 0.5, and the result is subtracted from the first
					// pivot. Using length - 0.5 rather than length makes the boxes overlap by half
					// a unit.
					MatrixStack s = new MatrixStack();
					s.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
					s.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
					s.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
					Vector3f pos = new Vector3f(0, 1, 0);
					pos.func_229188_a_(s.func_227866_c_().func_227872_b_());
					pos.func_195898_a(((length-0.5f)));
					x = pos.func_195899_a();
					y = pos.func_195900_b();
					z = pos.func_195902_c();
					hair.cubeList.clear();
					hair.resetRot();
					float cut2 = cut - Math.min(cut, 4);
					hair.func_228301_a_(-1, 0f, -1f, 2f, -Math.min(cut, 4), 2f, 0);
					hair.rotateAngleX = hp.rotX*1.12f;
					hair.rotateAngleY = hp.rotY;
					hair.rotateAngleZ = hp.rotZ;
			    	// Java groups this as ((t != null && prog > 0) && hChange != 0) || t ==
			    	// ULTRA_INSTINCT. The X angle is divided twice and each divisor is floored at
			    	// 1. With perc 1 the angle becomes hp.rotX*1.12/1.12/1.12, which is
			    	// hp.rotX/1.12.
			    	if((t != null && prog > 0) && hChange != 0 || t == RaceRegistry.ULTRA_INSTINCT) {
			    		hair.rotateAngleX /= Math.max(1.12f *perc, 1);
			    		hair.rotateAngleX /= Math.max(1.12f *perc, 1);
			    	}
					// The lift grows along the strand: with hChange 0.5 the first box loses 0.5
					// rad, this box 0.81 and the third 1.0.
					hair.rotateAngleX -= (hChange*perc*1.62f);
					if(hChange != 0) {
		    			hair.rotateAngleY -= (hp.rotY*perc);
		    		}
		        	hair.rotateAngleZ += wind/6;
		    		hair.setRotationPoint(hp.posX + 1-x, hp.posY-y, hp.posZ + 1-z);
					hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
					// The third box chains from the second box's pivot (x2, y2, z2), using the
					// second box's final angles and length l.
					if(cut2 > 0) {
						float x2 = hp.posX + 1-x;
						float y2 = hp.posY-y;
						float z2 = hp.posZ + 1-z;
						float ax =0;
						float ay =0;
						float az = 0;
						MatrixStack s2 = new MatrixStack();
						s2.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
						s2.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
						s2.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
						Vector3f pos2 = new Vector3f(0, 1, 0);
						pos2.func_229188_a_(s2.func_227866_c_().func_227872_b_());
						pos2.func_195898_a(((l-0.5f)));
						ax = pos2.func_195899_a();
						ay = pos2.func_195900_b();
						az = pos2.func_195902_c();
						hair.cubeList.clear();
						hair.resetRot();
						hair.func_228301_a_(-1, 0f, -1f, 2f, -Math.min(cut2, 4), 2f, 0);
						hair.rotateAngleX = hp.rotX*1.62f;
						hair.rotateAngleY = hp.rotY;
						hair.rotateAngleZ = hp.rotZ;
				    	if((t != null && prog > 0) && hChange != 0 || t == RaceRegistry.ULTRA_INSTINCT) {
				    		hair.rotateAngleX /= Math.max(1.62f *perc, 1);
				    		hair.rotateAngleX /= Math.max(1.62f *perc, 1);
				    	}
						hair.rotateAngleX -= (hChange*perc*2);
						if(hChange != 0) {
			    			hair.rotateAngleY -= (hp.rotY*perc);
			    		}
			        	hair.rotateAngleZ += wind/6;
			    		hair.setRotationPoint(x2-ax, y2-ay, z2-az);
						hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
					}
				}
			}
		}
		// Front pieces are one box each with positive height hp.length; they are never split,
		// whatever their length.
		for(HairPiece hp : ph.getFront()) {
			if(hp != null) {
				if(hp.hidden > 0) continue;
				hair.cubeList.clear();
				hair.resetRot();
				// xhc is later multiplied by prog*scale, which is 100, so that product equals
				// -hChange - hp.rotX.
				float xhc = -hChange - hp.rotX;
				xhc /= 100f;
				hair.func_228301_a_(-1f, 0, -1f, 2f, hp.length,2f, 0);
				hair.setRotationPoint(hp.posX + 1, hp.posY, hp.posZ + 1);
				if(hChange > 0) {
					// This writes the instance field auraAngle, which renderAura and renderAura2
					// advance by 6 and wrap at 360. Whenever hChange is positive the shared angle
					// is overwritten; with hChange 0.5 it becomes toRadians(180.5), about 3.1503.
					auraAngle =(float)Math.toRadians(180+hChange);
				}
				if(t != null && prog >= 100) {
					for(int i : t.getBangs()) {
						if(hp == ph.getFront()[i]) {
						} else {
						}
					}
				}
				// Pieces that are not bangs get only their own angles plus the wind term before
				// being drawn.
				hair.resetRot();
	        	hair.rotateAngleX += hp.rotX;
	        	hair.rotateAngleY += hp.rotY;
	            hair.rotateAngleZ += wind/6;
				// Each value in t.getBangs() must be a valid index into ph.getFront(), and pieces
				// are matched by reference. For a bang with scale 1, X ends at the reset value
				// plus 2*hp.rotX + hChange - 4.241150082346221. Y gains hp.rotY - 0.75*hChange, so
				// hChange 0.4 moves it by -0.3.
				if(t != null) {
					for(int i : t.getBangs()) {
						if(hp == ph.getFront()[i]) {
							hair.resetRot();
					        hair.rotateAngleX += hp.rotX;
					        hair.rotateAngleX -= (4.241150082346221*scale)+(xhc*prog*scale);
							hair.rotateAngleY += hp.rotY;
					        hair.rotateAngleY += (hChange/4)*scale-hChange;
				            hair.rotateAngleZ += wind/6;
						}
					}
				}
	            hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			}
		}

		for(HairPiece hp : ph.getBack()) {
			if(hp != null) {
				if(hp.hidden > 0) continue;
				hair.cubeList.clear();
				hair.resetRot();
				// add is t.getSize()*perc, and a third of it extends both the length and the
				// first-box cap. For size 6 and length 5: add is 6, length is min(7, 5) = 5 and
				// cut is 2.
				float add = 0;
				if(t != null) {
					add = (t.getSize()*perc);
				}
				float length = Math.min(hp.length + add/3, 3 + add/3);
				float cut = hp.length + add/3 - length;
				hair.func_228301_a_(-1, 0f, -1f, 2f, Math.abs(length), 2f, 0);
				hair.rotateAngleX = hp.rotX;
				hair.rotateAngleY = hp.rotY;
				hair.rotateAngleZ = hp.rotZ;
				// With perc 1, adding dif puts the X angle at exactly π, and subtracting it gives
				// 2*hp.rotX - π. For hp.rotX 0.5 those are about 3.1416 and -2.1416. Size 12 or
				// more takes priority over hChange.
				float dif = (float) Math.PI - hp.rotX;
				if(t != null && t.getSize() >= 12) {
					hair.rotateAngleX -= (dif*perc);
				}
				else if(hChange != 0) {
					hair.rotateAngleX += (dif*perc);
				}
				hair.rotateAngleZ += wind/6;
				hair.setRotationPoint(hp.posX + 1, hp.posY, hp.posZ + 1);
				hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
				float x =0;
				float y =0;
				float z =0;
				if(cut > 0)  {
					//draw next part
					float l = Math.min(cut+add/3, add/3+ 4);
					MatrixStack s = new MatrixStack();
					s.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
					s.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
					s.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
					// Back boxes have positive height, so the vector is (0, -1, 0), opposite to
					// the top group's. The subtracted offset then points along the box's own
					// extent.
					Vector3f pos = new Vector3f(0, -1, 0);
					pos.func_229188_a_(s.func_227866_c_().func_227872_b_());
					pos.func_195898_a(((length-0.5f)));
					x = pos.func_195899_a();
					y = pos.func_195900_b();
					z = pos.func_195902_c();
					hair.cubeList.clear();
					hair.resetRot();
					// cut2 is taken from cut alone, so the third box appears only when cut itself
					// exceeds 4, even though the second box's length includes add/3.
					float cut2 = cut - Math.min(cut, 4);
					hair.func_228301_a_(-1, 0f, -1f, 2f, Math.min(cut + add/3, 4+ add/3), 2f, 0);
					hair.rotateAngleX = hp.rotX*1.12f;
					hair.rotateAngleY = hp.rotY;
					hair.rotateAngleZ = hp.rotZ;
			    	if((t != null && prog > 0) && hChange != 0 || t == RaceRegistry.ULTRA_INSTINCT) {
			    		hair.rotateAngleX /= Math.max(1.12f *perc, 1);
			    		hair.rotateAngleX /= Math.max(1.12f *perc, 1);
			    	}
					// On the later boxes only size 12 or more changes the X angle; the hChange
					// branch of the first box has no counterpart here.
					if(t != null && t.getSize() >= 12) {
						hair.rotateAngleX -= (dif*perc);
					}
					hair.rotateAngleZ += wind/6;
		    		hair.setRotationPoint(hp.posX + 1-x, hp.posY-y, hp.posZ + 1-z);
					hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
					if(cut2 > 0) {
						float x2 = hp.posX + 1-x;
						float y2 = hp.posY-y;
						float z2 = hp.posZ + 1-z;
						float ax =0;
						float ay =0;
						float az = 0;
						MatrixStack s2 = new MatrixStack();
						s2.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
						s2.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
						s2.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
						Vector3f pos2 = new Vector3f(0, -1, 0);
						pos2.func_229188_a_(s2.func_227866_c_().func_227872_b_());
						pos2.func_195898_a(((l-0.5f)));
						ax = pos2.func_195899_a();
						ay = pos2.func_195900_b();
						az = pos2.func_195902_c();
						hair.cubeList.clear();
						hair.resetRot();
						hair.func_228301_a_(-1, 0f, -1f, 2f, Math.min(cut2, 4), 2f, 0);
						// The third box uses 1.24 times hp.rotX with no division step.
						hair.rotateAngleX = hp.rotX*1.24f;
						hair.rotateAngleY = hp.rotY;
						hair.rotateAngleZ = hp.rotZ;
						if(t != null && t.getSize() >= 12) {
							hair.rotateAngleX -= (dif*perc);
						}
			            hair.rotateAngleZ += wind/6;
			            hair.setRotationPoint(x2-ax, y2-ay, z2-az);
						hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
					}
				}
			}
		}
		for(HairPiece hp : ph.getLeft()) {
			if(hp != null) {
				if(hp.hidden > 0) continue;
				hair.cubeList.clear();
				hair.resetRot();
				float length = Math.min(hp.length,3);
				float cut = hp.length - length;
				hair.func_228301_a_(-1f, 0, -1f, 2f, Math.abs(length), 2f, 0);
				hair.rotateAngleX = hp.rotX;
				// Side pieces are turned a quarter turn about Y on top of their own rotY.
				hair.rotateAngleY = (float)(hp.rotY + Math.PI/2);
				hair.rotateAngleZ = hp.rotZ;
				// With hChange nonzero and perc 1, the first box's X angle becomes exactly
				// 3.8397243, whatever hp.rotX is.
				float dif = 3.8397243F - hp.rotX;
				if(hChange != 0) {
	        		hair.rotateAngleX += (dif*perc);
	        	}
				hair.rotateAngleZ += wind/6;
	    		hair.setRotationPoint(hp.posX + 1, hp.posY, hp.posZ + 1);
				hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
				float x =0;
				float y =0;
				float z =0;
				if(cut > 0) {
					//draw next part
					float l = Math.min(cut,  4);
					MatrixStack s = new MatrixStack();
					s.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
					s.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
					s.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
					Vector3f pos = new Vector3f(0, -1, 0);
					pos.func_229188_a_(s.func_227866_c_().func_227872_b_());
					pos.func_195898_a(((length-0.5f)));
					x = pos.func_195899_a();
					y = pos.func_195900_b();
					z = pos.func_195902_c();
					hair.cubeList.clear();
					hair.resetRot();
					float cut2 = cut - Math.min(cut, 4);
					hair.func_228301_a_(-1, 0f, -1f, 2f, Math.min(cut, 4), 2f, 0);
					hair.rotateAngleX = hp.rotX*1.12f;
					hair.rotateAngleY = (float)(hp.rotY + Math.PI/2);
					hair.rotateAngleZ = hp.rotZ;
			    	// The two divisors differ here: with perc 1 the angle is
			    	// hp.rotX*1.12/1.12/1.22, about hp.rotX*0.8197. dif, computed from hp.rotX, is
			    	// then added after that.
			    	if((t != null && prog > 0) && hChange != 0 || t == RaceRegistry.ULTRA_INSTINCT) {
			    		hair.rotateAngleX /= Math.max(1.12f *perc, 1);
			    		hair.rotateAngleX /= Math.max(1.22f *perc, 1);
			    	}
	        		if(hChange != 0) {
		        		hair.rotateAngleX += (dif*perc);
		        	}
					hair.rotateAngleZ += wind/6;
		    		hair.setRotationPoint(hp.posX + 1-x, hp.posY-y, hp.posZ + 1-z);
					hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
					if(cut2 > 0) {
						float x2 = hp.posX + 1-x;
						float y2 = hp.posY-y;
						float z2 = hp.posZ + 1-z;
						float ax =0;
						float ay =0;
						float az = 0;
						MatrixStack s2 = new MatrixStack();
						s2.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
						s2.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
						s2.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
						Vector3f pos2 = new Vector3f(0, -1, 0);
						pos2.func_229188_a_(s2.func_227866_c_().func_227872_b_());
						pos2.func_195898_a(((l-0.5f)));
						ax = pos2.func_195899_a();
						ay = pos2.func_195900_b();
						az = pos2.func_195902_c();
						hair.cubeList.clear();
						hair.resetRot();
						hair.func_228301_a_(-1, 0f, -1f, 2f, Math.min(cut2, 4), 2f, 0);
						hair.rotateAngleX = hp.rotX*1.24f;
						hair.rotateAngleY = (float)(hp.rotY + Math.PI/2);
						hair.rotateAngleZ = hp.rotZ;
	        			if(hChange != 0) {
			        		hair.rotateAngleX += (dif*perc);
			        	}
			            hair.rotateAngleZ += wind/6;
			            hair.setRotationPoint(x2-ax, y2-ay, z2-az);
						hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
					}
				}
			}
		}
		// Right pieces go through the same steps as left ones, including the +π/2 Y offset and the
		// same X target.
		for(HairPiece hp : ph.getRight()) {
			if(hp != null) {
				if(hp.hidden > 0) continue;
				hair.cubeList.clear();
				hair.resetRot();
				float length = Math.min(hp.length,3);
				float cut = hp.length - length;
				hair.func_228301_a_(-1f, 0, -1f, 2f, Math.abs(length), 2f, 0);
				hair.rotateAngleX = hp.rotX;
				hair.rotateAngleY = (float)(hp.rotY + Math.PI/2);
				hair.rotateAngleZ = hp.rotZ;
				float dif = 3.8397243F - hp.rotX;
	        		if(hChange != 0) {
		        		hair.rotateAngleX += (dif*perc);
		        	}
				hair.rotateAngleZ += wind/6;
	    		hair.setRotationPoint(hp.posX + 1, hp.posY, hp.posZ + 1);
				hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
				float x =0;
				float y =0;
				float z =0;
				if(cut > 0) {
					//draw next part
					float l = Math.min(cut,  4);
					MatrixStack s = new MatrixStack();
					s.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
					s.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
					s.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
					Vector3f pos = new Vector3f(0, -1, 0);
					pos.func_229188_a_(s.func_227866_c_().func_227872_b_());
					pos.func_195898_a(((length-0.5f)));
					x = pos.func_195899_a();
					y = pos.func_195900_b();
					z = pos.func_195902_c();
					hair.cubeList.clear();
					hair.resetRot();
					float cut2 = cut - Math.min(cut, 4);
					hair.func_228301_a_(-1, 0f, -1f, 2f, Math.min(cut, 4), 2f, 0);
					hair.rotateAngleX = hp.rotX*1.12f;
					hair.rotateAngleY = (float)(hp.rotY + Math.PI/2);
					hair.rotateAngleZ = hp.rotZ;
			    	if((t != null && prog > 0) && hChange != 0 || t == RaceRegistry.ULTRA_INSTINCT) {
			    		hair.rotateAngleX /= Math.max(1.12f *perc, 1);
			    		hair.rotateAngleX /= Math.max(1.22f *perc, 1);
			    	}
	        		if(hChange != 0) {
		        		hair.rotateAngleX += (dif*perc);
		        	}
					hair.rotateAngleZ += wind/6;
		    		hair.setRotationPoint(hp.posX + 1-x, hp.posY-y, hp.posZ + 1-z);
					hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
					if(cut2 > 0) {
						float x2 = hp.posX + 1-x;
						float y2 = hp.posY-y;
						float z2 = hp.posZ + 1-z;
						float ax =0;
						float ay =0;
						float az = 0;
						MatrixStack s2 = new MatrixStack();
						s2.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
						s2.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
						s2.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
						Vector3f pos2 = new Vector3f(0, -1, 0);
						pos2.func_229188_a_(s2.func_227866_c_().func_227872_b_());
						pos2.func_195898_a(((l-0.5f)));
						ax = pos2.func_195899_a();
						ay = pos2.func_195900_b();
						az = pos2.func_195902_c();
						hair.cubeList.clear();
						hair.resetRot();
						hair.func_228301_a_(-1, 0f, -1f, 2f, Math.min(cut2, 4), 2f, 0);
						hair.rotateAngleX = hp.rotX*1.24f;
						hair.rotateAngleY = (float)(hp.rotY + Math.PI/2);
						hair.rotateAngleZ = hp.rotZ;
	        			if(hChange != 0) {
			        		hair.rotateAngleX += (dif*perc);
			        	}
			            hair.rotateAngleZ += wind/6;
			            hair.setRotationPoint(x2-ax, y2-ay, z2-az);
						hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
					}
				}
			}
		}
	}
	
	/**
	 * Casts the layer's model to BipedModel. When func_175149_v() is true, func_178719_a(false) is
	 * called and the two parts field_78116_c and field_178720_f get field_78806_j set to true;
	 * otherwise func_178719_a(true) is called.
	 */
	private void setModelVisibilities(T clientPlayer) {
		BipedModel<EntityEnemyDBS> playermodel = (BipedModel<EntityEnemyDBS>) this.func_215332_c();

		if (clientPlayer.func_175149_v()) {
			playermodel.func_178719_a(false);
			playermodel.field_78116_c.field_78806_j = true;
			playermodel.field_178720_f.field_78806_j = true;
		} else {
			playermodel.func_178719_a(true);
		}
	}
	/**
	 * The counterpart of renderAura, taking a PlayerEntity and handling only entries with a null
	 * override. Both methods advance the shared auraAngle, so calling both in one frame moves it
	 * by 12.
	 */
	public void renderAura2(PlayerEntity player, MatrixStack mat, IVertexBuilder vb, Color c) {
		auraAngle += 6F;
		if(!auras.containsKey(player.func_200200_C_().getString())) return;
		for(Aura entry : auras.get(player.func_200200_C_().getString())) {
			if(entry.override != null) {
				continue;
			}
			mat.func_227860_a_();
			mat.func_227862_a_(entry.scale, entry.scale,entry.scale);
			mat.func_227865_b_();
		}
		if(auraAngle>=360) auraAngle = 0;
	}
	/**
	 * The four race branches are separate ifs, but r can match only one. Each draws body's seven
	 * parts with a race texture, tinted by ra, ga and ba. Apart from the bracketed elytra draw,
	 * mat changes made here stay in place for the caller's tail and hair.
	 */
	private void renderBody(MatrixStack mat, int packedLight, float ra, float ga, float ba, IRenderTypeBuffer buffer,
			Race r, Transformation t, double prog, double scale, float sc, T entity, float ageInTicks, float netHeadYaw, float headPitch) {
		if(r == RaceRegistry.ARCOSIAN) {
			// The default skin is replaced only when the transformation has a non-null skin and
			// prog >= 100.
			String str = "textures/body/friezafirst.png";
			if(t != null) {
				if(t.getSkin() != null && prog >= 100) {
					str = t.getSkin();
				}
				// With sc 0.1 the scale arguments floor to 1, so only the y offset changes: -0.9
				// for SECOND_FORM and -0.3 for THIRD_FORM when scale is 1.
				if(t == RaceRegistry.SECOND_FORM) {
					mat.func_227862_a_(Math.max(sc, 1), Math.max(sc, 1), Math.max(sc, 1));
					mat.func_227861_a_(0, -0.9 * scale, 0);
				}
				if(t == RaceRegistry.THIRD_FORM) {
					mat.func_227862_a_(Math.max(sc/2, 1), Math.max(sc/2, 1), Math.max(sc/2, 1));
					mat.func_227861_a_(0, -0.3 * scale, 0);
				}
			}
			RenderType.State state = RenderType.State.func_228694_a_().
					func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", str), false, false)).
					func_228726_a_(field_228515_g_).
					func_228716_a_(new RenderState.DiffuseLightingState(true)).
					func_228713_a_(new RenderState.AlphaState(0.003921568627450980392156862745098f)).
					func_228714_a_(new RenderState.CullState(false)).
					func_228719_a_(new RenderState.LightmapState(true)).
					func_228722_a_(new RenderState.OverlayState(false)).
					func_228728_a_(true);
			RenderType rt = RenderType.func_228633_a_("frieza", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256,
					true, true, state);
			IVertexBuilder vb = buffer.getBuffer(rt).getVertexBuilder();
			this.body.field_78116_c.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			if(t != null && prog >= 100) {
				if(t == RaceRegistry.THIRD_FORM) {
					// THIRD_FORM adds an 8x8x8 box in the body texture, posed at body's head
					// angles with pivot (0, 0, 0).
					this.hair.cubeList.clear();
					this.hair.func_228301_a_(-4, -8f, 4f, 8f, 8f, 8f, 0);
					this.hair.rotateAngleY = body.field_78116_c.field_78796_g;
					this.hair.rotateAngleX = body.field_78116_c.field_78795_f;
					this.hair.rotateAngleZ = body.field_78116_c.field_78808_h;
					this.hair.setRotationPoint(0, 0, 0);
					this.hair.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
				}
			}
			this.body.field_78115_e.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178724_i.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178723_h.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178722_k.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178721_j.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178720_f.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			// Two mirrored boxes drawn in the head frame with r, g and b all 0: pivots at x -3 and
			// 3, tilted by -27 and +27 degrees (about 0.4712 rad) about Z. The hairType set here
			// is replaced later in func_225628_a_.
			if(t == null || t == RaceRegistry.SECOND_FORM || t == RaceRegistry.THIRD_FORM) {
				RenderType.State state2 = RenderType.State.func_228694_a_().
						func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/body/hair.png"), false, false)).
						func_228726_a_(field_228515_g_).
						func_228716_a_(new RenderState.DiffuseLightingState(true)).
						func_228713_a_(new RenderState.AlphaState(0.003921568627450980392156862745098f)).
						func_228714_a_(new RenderState.CullState(false)).
						func_228719_a_(new RenderState.LightmapState(false)).
						func_228722_a_(new RenderState.OverlayState(false)).
						func_228728_a_(true);
				this.hairType = RenderType.func_228633_a_("hair", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, true, true, state2);
				vb = buffer.getBuffer(this.hairType).getVertexBuilder();
				ModelRenderer mr = this.func_215332_c().field_78116_c;
				rotateHead(mat, mr);
				hair.cubeList.clear();
				hair.resetRot();
				hair.func_228301_a_(2F, -7f, 2f, 2.1f, -5f, 2.1f, 0);
				hair.setRotationPoint(-3, 0.04F, -3);
				hair.rotateAngleZ -= Math.toRadians(27);
				hair.func_228309_a_(mat, vb, packedLight, 1, 0, 0, 0, 1);
				hair.cubeList.clear();
				hair.resetRot();
				hair.func_228301_a_(-4F, -7f, 2f, 2.1f, -5f, 2.1f, 0);
				hair.setRotationPoint(3, 0.04F, -3);
				hair.rotateAngleZ -= Math.toRadians(-27);
				hair.func_228309_a_(mat, vb, packedLight, 1, 0, 0, 0, 1);
				rotateBody(mat, mr);
			}
			mat.func_227862_a_(1,1,1);
		}
		if(r == RaceRegistry.MAJIN) {
			String str = "textures/body/majin.png";
			if(t != null) {
				if(t.getSkin() != null && prog >= 100) {
					str = t.getSkin();
				}
				// Only a transformation with size above 1 changes mat here; MAJIN with no
				// transformation gets the non-uniform scale (1.5, 1.1, 1.5) instead.
				if(t.getSize() > 1) {
					mat.func_227862_a_(Math.max(sc, 1), Math.max(sc, 1), Math.max(sc, 1));
					mat.func_227861_a_(0, -0.9 * scale, 0);
				}
			} else {
				mat.func_227862_a_(1.5f, 1.1f, 1.5f);
			}
			RenderType.State state = RenderType.State.func_228694_a_().
					func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", str), false, false)).
					func_228726_a_(field_228515_g_).
					func_228716_a_(new RenderState.DiffuseLightingState(true)).
					func_228713_a_(new RenderState.AlphaState(0.003921568627450980392156862745098f)).
					func_228714_a_(new RenderState.CullState(false)).
					func_228719_a_(new RenderState.LightmapState(true)).
					func_228722_a_(new RenderState.OverlayState(false)).func_228728_a_(true);
			RenderType bodyType = RenderType.func_228633_a_("majin", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256,
					true, true, state);
			IVertexBuilder vb = buffer.getBuffer(bodyType).getVertexBuilder();
			this.body.field_78116_c.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_78115_e.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178724_i.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178723_h.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178722_k.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178721_j.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178720_f.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			mat.func_227862_a_(1,1,1);
		}
		if(r == RaceRegistry.NAMEKIAN) {
			String str = "textures/body/namekian.png";
			if(t != null) {
				if(t.getSkin() != null && prog >= 100) {
					str = t.getSkin();
				}
				if(t.getSize() > 1) {
					mat.func_227862_a_(Math.max(sc, 1), Math.max(sc, 1), Math.max(sc, 1));
					mat.func_227861_a_(0, -0.9 * scale, 0);
				}
			}
			RenderType.State state = RenderType.State.func_228694_a_().
					func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", str), false, false)).
					func_228726_a_(field_228515_g_).
					func_228716_a_(new RenderState.DiffuseLightingState(true)).
					func_228713_a_(new RenderState.AlphaState(0.003921568627450980392156862745098f)).
					func_228714_a_(new RenderState.CullState(false)).
					func_228719_a_(new RenderState.LightmapState(true)).
					func_228722_a_(new RenderState.OverlayState(false)).func_228728_a_(true);
			RenderType bodyType = RenderType.func_228633_a_("namekian", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256,
					true, true, state);
			IVertexBuilder vb = buffer.getBuffer(bodyType).getVertexBuilder();
			this.body.field_78116_c.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_78115_e.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178724_i.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178723_h.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178722_k.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178721_j.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178720_f.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			mat.func_227862_a_(1,1,1);
		}
		if(r == RaceRegistry.BIO_ANDROID) {
			String str = "textures/body/cell.png";
			if(t != null) {
				if(t.getSkin() != null && prog >= 100) {
					str = t.getSkin();
				}
				if(t.getSize() > 1) {
					mat.func_227862_a_(Math.max(sc, 1), Math.max(sc, 1), Math.max(sc, 1));
					mat.func_227861_a_(0, -0.9 * scale, 0);
				}
			}
			// Unlike the other race states, this one sets WriteMaskState(true, true) explicitly.
			RenderType.State state = RenderType.State.func_228694_a_().
					func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", str), false, false)).
					func_228727_a_(new RenderState.WriteMaskState(true, true)).
					func_228726_a_(field_228515_g_).
					func_228716_a_(new RenderState.DiffuseLightingState(true)).
					func_228713_a_(new RenderState.AlphaState(0.003921568627450980392156862745098f)).
					func_228714_a_(new RenderState.CullState(false)).
					func_228719_a_(new RenderState.LightmapState(true)).
					func_228722_a_(new RenderState.OverlayState(false)).func_228728_a_(true);
			RenderType bodyType = RenderType.func_228633_a_("bio", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256,
					true, true, state);
			IVertexBuilder vb = buffer.getBuffer(bodyType).getVertexBuilder();
			this.body.field_78116_c.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_78115_e.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178724_i.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178723_h.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178722_k.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178721_j.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			this.body.field_178720_f.func_228309_a_(mat, vb, packedLight, 1, ra, ga, ba, 1);
			mat.func_227862_a_(1,1,1);
			ResourceLocation TEXTURE_ELYTRA = new ResourceLocation("textures/entity/elytra.png");
			// The elytra is drawn between func_227860_a_ and func_227865_b_, the same pair that
			// brackets each entry in renderAura. The one-argument ResourceLocation uses the
			// default namespace, and the tint is (0.1, 0.1, 0.3).
			mat.func_227860_a_();
			mat.func_227861_a_(0, 0, 0.125D);
			((PlayerModel)this.func_215332_c()).func_217111_a(this.modelElytra);
			this.modelElytra.func_225597_a_(entity, entity.field_184619_aG, entity.field_70721_aZ, ageInTicks, netHeadYaw, headPitch);
			IVertexBuilder ivertexbuilder = ItemRenderer.func_229113_a_(buffer, this.modelElytra.func_228282_a_(TEXTURE_ELYTRA), false, false);
			this.modelElytra.func_225598_a_(mat, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_, 0.1f, 0.1f, 0.3f, 1);
			mat.func_227865_b_();

			RenderType.State state2 = RenderType.State.func_228694_a_().
					func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/body/hair.png"), false, false)).
					func_228726_a_(field_228515_g_).
					func_228716_a_(new RenderState.DiffuseLightingState(true)).
					func_228713_a_(new RenderState.AlphaState(0.003921568627450980392156862745098f)).
					func_228714_a_(new RenderState.CullState(false)).
					func_228719_a_(new RenderState.LightmapState(false)).
					func_228722_a_(new RenderState.OverlayState(false)).
					func_228728_a_(true);
			this.hairType = RenderType.func_228633_a_("hair", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, true, true, state2);
			vb = buffer.getBuffer(this.hairType).getVertexBuilder();
			ModelRenderer mr = this.func_215332_c().field_78116_c;
			rotateHead(mat, mr);
			hair.cubeList.clear();
			hair.resetRot();
			// Two mirrored 2.1 x -8 x 8.1 boxes in the head frame at ±17 degrees about Z, tinted
			// at a third of the hair colour, so a channel of 0.9 becomes 0.3.
			hair.func_228301_a_(1F, -7f, -1f, 2.1f, -8f, 8.1f, 0);
			hair.setRotationPoint(-3, 0.04F, -3);
			hair.rotateAngleZ -= Math.toRadians(17);
			hair.func_228309_a_(mat, vb, packedLight, 1, ra/3, ga/3, ba/3, 1);
			hair.cubeList.clear();
			hair.resetRot();
			hair.func_228301_a_(-3F, -7f, -1f, 2.1f, -8f, 8.1f, 0);
			hair.setRotationPoint(3, 0.04F, -3);
			hair.rotateAngleZ -= Math.toRadians(-17);
			hair.func_228309_a_(mat, vb, packedLight, 1, ra/3, ga/3, ba/3, 1);
			rotateBody(mat, mr);
		}
	}

}
