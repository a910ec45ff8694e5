/*
 * Draws extra parts of a player on top of the renderer's own model each frame: auras,
 * race-specific body skins, a tail, and hair made of pieces with up to three segments each. render
 * reads per-player state (hair data, progress, race, form) from maps on Main.getProxy(), all keyed
 * by the string of player.func_200200_C_(). It blends the hair colour toward the transformation's
 * colour as progress rises, then passes the derived colour, scales and angles to the drawing
 * helpers. Hair pieces, tail segments and the extra head cubes all reuse the single hair renderer,
 * which is cleared and re-posed before each shape. Head-attached drawing sits between rotateHead
 * and rotateBody, and both aura methods advance the shared auraAngle.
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
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Quaternion;
import net.minecraft.client.renderer.RenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.ElytraModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerModelPart;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import daltadex.dbsuper.common.Race;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.Transformation;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.main.PlayerHair;

public class LayerDBS<T extends AbstractClientPlayerEntity, M extends PlayerModel<T>> extends LayerRenderer<T, M>  {
	/**
	 * Shared by drawTail, drawHair and renderBody. Each shape clears its cube list and resets
	 * rotation first, so nothing carries over between shapes.
	 */
	ModelRendererDB hair;
	ModelRendererDB aura;
	/**
	 * Used only by renderBody for the race skins. render copies this frame's pose values onto it
	 * before renderBody runs.
	 */
	PlayerModel<PlayerEntity> body;
	HashMap<String, IVertexBuilder> bMap = new HashMap<>();
	/**
	 * Posed from the renderer's model and drawn only in the bio-android branch of renderBody.
	 */
	ElytraModel<AbstractClientPlayerEntity> modelElytra = new ElytraModel<AbstractClientPlayerEntity>();
	/**
	 * Kept so func_230042_a_ can look up the player's texture through the renderer.
	 */
	private final IEntityRenderer<T, M> entityRenderer;
	
	/**
	 * Turns on the default blend function for alpha blending and turns blending off afterwards.
	 * The hair and skin render states use it.
	 */
	protected static final RenderState.TransparencyState field_228515_g_ = new RenderState.TransparencyState("db_translucent_transparency", () -> {
	      RenderSystem.enableBlend();
	      RenderSystem.defaultBlendFunc();
	   }, () -> {
	      RenderSystem.disableBlend();
	   });
	/**
	 * Adds the source colour weighted by its alpha to what is already drawn. The teardown disables
	 * blending and restores the default blend function, so later render types do not inherit this
	 * mode. All three aura types use it.
	 */
	protected static final RenderState.TransparencyState field_228512_d_ = new RenderState.TransparencyState("lightning_transparency", () -> {
	      RenderSystem.enableBlend();
	      RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
	   }, () -> {
	      RenderSystem.disableBlend();
	      RenderSystem.defaultBlendFunc();
	   });
	/**
	 * Adds the source colour at full weight regardless of alpha, and restores the default blend
	 * function on teardown.
	 */
	protected static final RenderState.TransparencyState field_228511_c_ = new RenderState.TransparencyState("additive_transparency", () -> {
	      RenderSystem.enableBlend();
	      RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
	   }, () -> {
	      RenderSystem.disableBlend();
	      RenderSystem.defaultBlendFunc();
	   });
	
	public static final VertexFormat field_227849_i_ = new VertexFormat(ImmutableList.<VertexFormatElement>builder()
			.add(DefaultVertexFormats.field_181713_m)
			.add(DefaultVertexFormats.field_181714_n)
			.add(DefaultVertexFormats.field_181717_q)
			.add(DefaultVertexFormats.field_181718_r)
			.build());

	
	/**
	 * Static, so it is shared by every LayerDBS instance. render reassigns it each frame, and
	 * renderBody reassigns it in the Arcosian and bio-android branches, so it holds whichever type
	 * was built last.
	 */
	static RenderType hairType; 
	/**
	 * Static and rebuilt on every render call, because its texture follows the current
	 * transformation.
	 */
	static RenderType auraType;
	
    /**
     * hair and aura wrap the renderer's own model. body is a separate PlayerModel, posed each
     * frame by the posing calls in render for the race skins.
     */
    public LayerDBS(IEntityRenderer<T,M> entityRendererIn)
    {
        super(entityRendererIn);
        hair = new ModelRendererDB(func_215332_c());
        aura = new ModelRendererDB(func_215332_c());
        body = new PlayerModel<PlayerEntity>(0.1f, false);
        entityRenderer = entityRendererIn;
    }
    
	/**
	 * Picks the body render type in a fixed order. The third flag wins and uses func_228644_e_ on
	 * the renderer's texture. Otherwise the second flag uses body.func_228282_a_. If neither is
	 * set, the method returns func_228654_j_ only when player.func_225510_bt_() is true, and null
	 * otherwise. The caller skips the body draw when the result is null.
	 */
	protected RenderType func_230042_a_(T p_230042_1_, boolean p_230042_2_, boolean p_230042_3_) {
		ResourceLocation loc = entityRenderer.func_110775_a(p_230042_1_);

		if (p_230042_3_) {
			return RenderType.func_228644_e_(loc);
		} else if (p_230042_2_) {
			return body.func_228282_a_(loc);
		} else {
			return p_230042_1_.func_225510_bt_() ? RenderType.func_228654_j_(loc) : null;
		}
	}
    

	@Override
	public void func_225628_a_(MatrixStack mat, IRenderTypeBuffer buffer, int packedLight, T player,
			float limbSwing, float limbSwingAmount,
			float partialTicks, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// Returns before any map is written, so such a player gets no drawing and no default
		// entries.
		if(player.func_82150_aj()) {return;}
		// Every per-player map in this class is keyed by this same string, so hair, progress,
		// race, form and aura entries for one player must all use it.
		PlayerHair playerHair = Main.getProxy().getHairMap().get(player.func_200200_C_().getString());
		// Without hair data the whole layer is skipped, including auras, tail and body skins, not
		// just the hair.
		if(playerHair == null) { System.out.println("hair not found"); return;}
		// Progress and race default to 0 for players seen for the first time. The progress read
		// and the race lookup below unbox these map values, and a missing entry would throw a
		// NullPointerException there.
		if(!(Main.getProxy().getProgMap().containsKey(player.func_200200_C_().getString()))) {
			  Main.getProxy().getProgMap().put(player.func_200200_C_().getString(), 0);
		  }
		  if(!(Main.getProxy().getRaceMap().containsKey(player.func_200200_C_().getString()))) {
			  Main.getProxy().getRaceMap().put(player.func_200200_C_().getString(), 0);
		  }
		  // Progress acts as a percentage, and scale maps it to a fraction: progress 50 gives 0.5
		  // and progress 100 gives 1.0. Nothing here clamps progress, so values above 100 give a
		  // scale above 1.
		  double progress = Main.getProxy().getProgMap().get(player.func_200200_C_().getString());
		  double scale = progress / 100.0;
		  Transformation transformation = null;
		  Color color = new Color(playerHair.getColor());
		  color = color.brighter();
		  // Color(int) takes the low 24 bits as RGB, brighter() raises each channel by 1 / 0.7
		  // up to 255, and dividing by 255 maps each channel to 0..1. Example: 0xFF8000 gives
		  // 1.0, 0.714 and 0.0.
		  float red = (float)color.getRed();
		  float green = (float)color.getGreen();
		  float blue = (float)color.getBlue();
			  red /= 255;
			  green /= 255;
			  blue /= 255;
		  // With no form entry, transformation stays null. The later colour, hair, tail, aura and
		  // skin steps each check for null before using it.
		  if(Main.getProxy().getFormMap().get(player.func_200200_C_().getString()) != null)
			  transformation = RaceRegistry.getTransformation(Main.getProxy().getFormMap().get(player.func_200200_C_().getString()));
		  // hChange is the extra hair lift in radians and stays 0 unless a transformation applies
		  // at progress 2 or more. wind stays 0 unless the player has at least one aura.
		  float hChange = 0.0f;
		  float wind = 0f;
		  // The sway angle is a cosine of player.field_70173_aa × 14 degrees, so it runs from −1
		  // to 1. Example: field_70173_aa 90 gives 1260°, which is 180° after full turns, so wind
		  // is −1. drawHair divides it by 6, giving at most 1/6 rad of roll per piece.
		  if(auras.containsKey(player.func_200200_C_().getString())) {
			  if(auras.get(player.func_200200_C_().getString()).size() > 0) {
				  wind = (float) Math.cos(Math.toRadians(player.field_70173_aa * 14));
			  }
		  }
		  // Below progress 2 the base colour and zero lift are kept. From 2 on, each channel moves
		  // toward the transformation's hair colour by the fraction scale. Example: red 0.2,
		  // target 1.0 and progress 50 give 0.2 + 0.8 × 0.5 = 0.6.
		  if(transformation != null) {
			  if(progress >= 2) {
				  float dr = transformation.getHairRed() - red;
				  float dg = transformation.getHairGreen() - green;
				  float db = transformation.getHairBlue() - blue;
				  if(transformation.doesColorChange()) {
					  red += dr * scale;
					  green += dg * scale;
					  blue += db * scale;
				  }
				  // Channels are held at 0 or above; no upper bound is applied here.
				  red = Math.max(red,0.0F);
				  green = Math.max(green,0.0F);
				  blue = Math.max(blue,0.0F);
				  
				  if(transformation.getHairChange() != 0.0f) {
					  
				  }
				  // The lift is set whenever progress is 2 or more, whether or not the colour
				  // changes. The hair change is read in degrees: 90 gives about 1.571 rad.
				  hChange = (float) Math.toRadians(transformation.getHairChange());
			  }
		  }
		  
		  // Unlike the hair colour, the aura colour does not blend. It jumps to the
		  // transformation's colour only once progress reaches 100.
		  Color auraColor = new Color(playerHair.getAuraColor());
		  if(transformation != null) {
			  if(progress >= 100) {
				  auraColor = new Color(transformation.getColor());
			  }
		  }
		  GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.1f);
		  // rotateHead later reads the head pose from this same model, so the model must be posed
		  // here before the head is used for hair.
		  this.func_215332_c().field_217112_c = player.func_70678_g(partialTicks);
		  this.func_215332_c().func_225597_a_(player, limbSwing, limbSwingAmount, ageInTicks,
		            netHeadYaw, headPitch);
		  // The path is resolved under the "drgnblckspr" namespace. A transformation replaces it
		  // only for the first aura pass; the second and third passes always use this default.
		  String texturePath = "textures/auras/aura.png";
		  if(transformation != null) {
			  texturePath = transformation.getAura();
		  }
		  
		  // Rebuilt each frame because the texture depends on the current transformation. The
		  // lightning blend adds source color weighted by alpha, so auras brighten what is behind
		  // them. Color is written but depth is not.
		  auraType = RenderType.func_228633_a_("aura", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, false, true, RenderType.State.func_228694_a_()
				  .func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", texturePath), false, false))
				  .func_228715_a_(new RenderState.DepthTestState(GL11.GL_LEQUAL))
				  .func_228726_a_(field_228512_d_)
				  .func_228727_a_(new RenderState.WriteMaskState(true, false))
				  .func_228716_a_(new RenderState.DiffuseLightingState(true))
				  .func_228713_a_(new RenderState.AlphaState(1/255f))
				  .func_228714_a_(new RenderState.CullState(false))
				  .func_228719_a_(new RenderState.LightmapState(false))
				  .func_228722_a_(new RenderState.OverlayState(false))
				  .func_228728_a_(false));
		  // The first pass draws only auras without an override, using the transformation's aura
		  // texture. The renderAura call below then draws the overridden ones with the default
		  // texture.
		  renderAura2(player, mat, buffer.getBuffer(auraType).getVertexBuilder(), auraColor);
		  
		  // Same state as auraType but with the fixed default texture. It feeds renderAura, which
		  // draws only auras that have an override.
		  RenderType auraType2 = RenderType.func_228633_a_("aura", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, false, true, RenderType.State.func_228694_a_()
				  .func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/auras/aura.png"), false, false))
				  .func_228715_a_(new RenderState.DepthTestState(GL11.GL_LEQUAL))
				  .func_228726_a_(field_228512_d_)
				  .func_228727_a_(new RenderState.WriteMaskState(true, false))
				  .func_228716_a_(new RenderState.DiffuseLightingState(true))
				  .func_228713_a_(new RenderState.AlphaState(1/255f))
				  .func_228714_a_(new RenderState.CullState(false))
				  .func_228719_a_(new RenderState.LightmapState(false))
				  .func_228722_a_(new RenderState.OverlayState(false))
				  .func_228728_a_(false));
		  // This is the second of three aura calls this frame, so auraAngle has advanced 12 by
		  // this point.
		  renderAura(player, mat, buffer.getBuffer(auraType2).getVertexBuilder(), auraColor);
		  // Runs after the aura passes and before the body draw, so only the body draw sees these
		  // part visibilities.
		  setModelVisibilities(player);
		  // The race entry was defaulted to 0 above, so unboxing the map value here cannot fail
		  // for a new player.
		  Race race = RaceRegistry.getRace(Main.getProxy().getRaceMap().get(player.func_200200_C_().getString()));
          // Render returns early when player.func_82150_aj() is true, so visible is always true
          // here and translucent always false. func_230042_a_ therefore takes its second branch,
          // and the body is drawn at alpha 1.0.
          boolean visible = !player.func_82150_aj();
          boolean translucent = !visible && !player.func_98034_c(Minecraft.func_71410_x().field_71439_g);
          // scale2 starts at the transformation's size, or 0.1 without one, and is multiplied by
          // progress / 100. Example: size 3 at progress 50 gives 1.5. With no transformation at
          // progress 0 it would be 0, and the floor on the next line lifts it to 0.01.
          float scale2 = 0.1f;
          if(transformation != null)
          scale2 = transformation.getSize();
    	 
          scale2 *= progress / 100.0;
          scale2 = Math.max(scale2, 0.01f);
          RenderType bodyType = this.func_230042_a_(player, visible, translucent);
          // Only Saiyan, human and half-Saiyan players get the renderer's own model here. The
          // other races get their look from the skins in renderBody instead.
          if(bodyType != null && (race == RaceRegistry.SAIYAN || race == RaceRegistry.HUMAN || race == RaceRegistry.HALF_SAIYAN)) {
        	  IVertexBuilder ivertexbuilder = buffer.getBuffer(bodyType);
             
              int i = LivingRenderer.func_229117_c_(player, 0.0F);
              // Only humans whose transformation is larger than size 1 take this branch. It
              // applies func_227862_a_ with max(scale2, 1) on all three axes and func_227861_a_
              // with −0.9 × scale on y. Nothing in render reverses these, so they stay on mat for
              // the tail, hair and last aura pass. Example: size 3 at progress 100 gives factor 3
              // and offset −0.9.
              if(!(transformation == null) && (race == RaceRegistry.HUMAN && transformation.getSize() > 1))
            	  { mat.func_227862_a_(Math.max(scale2, 1),Math.max(scale2, 1),Math.max(scale2, 1)); 
            	  mat.func_227861_a_(0, -0.9 * scale, 0);}
              // The tint is white, so the player's own texture colours show unchanged.
              this.func_215332_c().func_225598_a_(mat, ivertexbuilder, packedLight, i, 1.0F, 1.0F, 1.0F, translucent ? 0.15F : 1.0F);
              
          }
          // body is posed from the player after the main model is drawn and before renderBody,
          // because renderBody draws body's parts directly.
          this.body.field_228270_o_ = player.func_213453_ef();
          this.body.field_217112_c = player.func_70678_g(partialTicks);
          this.body.func_212843_a_(player, limbSwing, limbSwingAmount, partialTicks);
          this.body.func_225597_a_(player, player.field_184619_aG, player.field_70721_aZ, ageInTicks, netHeadYaw, headPitch);
          
          // The blended hair colour doubles as the skin tint, so race skins take on the
          // transformation's colour as progress rises.
          renderBody(mat, packedLight, red, green, blue, buffer, race, transformation, progress, scale, scale2, player, ageInTicks, netHeadYaw, headPitch);  
         
     
		 
		  // The hair state writes colour and depth, uses alpha blending and enables the lightmap.
		  RenderType.State ren = RenderType.State.func_228694_a_()
				  .func_228724_a_((new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/body/hair.png"), false, false)))
				
					.func_228727_a_(new RenderState.WriteMaskState(true, true))
					
					.func_228726_a_(field_228515_g_)
				
					.func_228716_a_(new RenderState.DiffuseLightingState(true))
				
					.func_228713_a_(new RenderState.AlphaState(1/255f))
				
					.func_228714_a_(new RenderState.CullState(false))
				
					.func_228719_a_(new RenderState.LightmapState(true))
				
					.func_228722_a_(new RenderState.OverlayState(false))
				
					.func_228728_a_(true);
		  // The same hairType serves both the tail and the hair, so both are drawn into the same
		  // builder.
		  hairType = RenderType.func_228633_a_
				 ("hair", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, true,
						  true, ren);
		// This builder is fetched once and shared by drawTail and drawHair.
		IVertexBuilder vertexBuilder = buffer.getBuffer(hairType).getVertexBuilder();
		ModelRenderer head = this.func_215332_c().field_78116_c;
		// A tail is drawn only when the race is not half-Saiyan, Majin, Namekian or human, and at
		// least one more condition holds: the race is Saiyan or Arcosian, it is bio-android below
		// progress 100, there is no transformation, or the transformation is BIO_BOOST or
		// EVOLUTION. Example: a Saiyan in any form keeps the tail, while a bio-android at progress
		// 100 in another form loses it.
		if(!(race == RaceRegistry.HALF_SAIYAN || race == RaceRegistry.MAJIN 
				|| race == RaceRegistry.NAMEKIAN || race == RaceRegistry.HUMAN) && (
						race == RaceRegistry.SAIYAN || race == RaceRegistry.ARCOSIAN
						|| (race == RaceRegistry.BIO_ANDROID && progress < 100)
						|| transformation == null || transformation == RaceRegistry.BIO_BOOST || transformation == RaceRegistry.EVOLUTION)) {
		  // These starting values match the root that drawTail sets for its first segment. The
		  // passed angles are replaced inside drawTail by the first segment's angles.
		  double xRot = 0.0;
		  double yRot = 0.0;
		  double x = 0.0;
		  double y = 10;
		  double z = 3;
		  drawTail(mat, vertexBuilder, packedLight, red, green, blue, x, y, z, xRot, yRot, player);
		}
		  
		
		
		  // The tail is drawn before rotateHead, so it follows the body. The hair is drawn after
		  // it, so it follows the head.
		  rotateHead(mat,head);
		  // A race without hair skips drawHair entirely, but rotateBody below still runs to undo
		  // rotateHead.
		  if(race.hasHair())
			  drawHair(playerHair, packedLight, mat, vertexBuilder, red, green, blue, hChange, race, transformation, progress, wind, scale);
		// Undoes rotateHead so the last aura pass is drawn in the same frame as the earlier
		// passes.
		rotateBody(mat, head);
	
		// This differs from the first pass in its "aura3" name and in also writing depth, and it
		// always uses the default texture.
		RenderType auraType3 = RenderType.func_228633_a_("aura3", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, false, true, RenderType.State.func_228694_a_()
				  .func_228724_a_(new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/auras/aura.png"), false, false))
				  .func_228715_a_(new RenderState.DepthTestState(GL11.GL_LEQUAL))
				  .func_228726_a_(field_228512_d_)
				  .func_228727_a_(new RenderState.WriteMaskState(true, true))
				  .func_228716_a_(new RenderState.DiffuseLightingState(true))
				  .func_228713_a_(new RenderState.AlphaState(1/255f))
				  .func_228714_a_(new RenderState.CullState(false))
				  .func_228719_a_(new RenderState.LightmapState(false))
				  .func_228722_a_(new RenderState.OverlayState(false))
				  .func_228728_a_(false));
		  // This pass redraws the non-override auras with alpha fixed at 50 out of 255, keeping
		  // the aura colour's RGB. It is the third auraAngle step of the frame.
		  renderAura2(player, mat, buffer.getBuffer(auraType3).getVertexBuilder(),new Color(auraColor.getRed(), auraColor.getGreen(), auraColor.getBlue(), 50));
	}
	
	
	/**
	 * Angle in degrees shared by renderAura and renderAura2, and passed to each Aura's render
	 * call.
	 */
	float auraAngle = 0;
	
	int lastAge = 0;
	/**
	 * Static and keyed by the same player string as the proxy maps. A non-empty list also turns on
	 * the hair wind in render.
	 */
	public static HashMap<String, List<Aura>> auras = new HashMap<String, List<Aura>>();
	/**
	 * Draws the player's auras that have an override. auraAngle advances by 6 on every call to
	 * renderAura or renderAura2, since both share the field. render calls them three times per
	 * frame, so auraAngle advances 18 per frame and resets to 0 once it reaches 360.
	 */
	public void renderAura(PlayerEntity player, MatrixStack mat, IVertexBuilder builder, Color color) {
		auraAngle += 6;
		// auraAngle has already advanced at this point. A player with no entry returns before the
		// 360 check, so the angle wraps only on a call where an entry exists.
		if(!auras.containsKey(player.func_200200_C_().getString())) return;
		for (Aura a : auras.get(player.func_200200_C_().getString())) {
			// Auras without an override are left to renderAura2, so the two methods split one list
			// between them.
			if(a.override == null) continue;
			mat.func_227860_a_();
			mat.func_227862_a_(a.scale,a.scale,a.scale);  
			a.render(player, mat, builder, color, this, auraAngle);
			mat.func_227865_b_();
		}
		// The reset sets the angle back to 0 rather than subtracting 360. Example: an angle of 364
		// becomes 0.
		if(auraAngle >= 360) auraAngle = 0;
		
	}
	
	
	
	/**
	 * Moves mat to the head's rotation point, divided by 16 from model units. It then turns by the
	 * head's y angle and then its x angle, in radians since the flag is false. The head must
	 * already be posed for this frame.
	 */
	private void rotateHead(MatrixStack mat, ModelRenderer head) {
		mat.func_227861_a_(head.field_78800_c / 16.0f, head.field_78797_d / 16.0f, head.field_78798_e / 16.0f);
		mat.func_227863_a_(new Quaternion(new Vector3f(0,1,0), head.field_78796_g, false));
		mat.func_227863_a_(new Quaternion(new Vector3f(1,0,0), head.field_78795_f, false));
	}
	/**
	 * Applies the inverse of rotateHead's steps in reverse order, so mat returns to its state
	 * before the matching rotateHead. Every rotateHead call in this class is paired with one of
	 * these.
	 */
	private void rotateBody(MatrixStack mat, ModelRenderer head) {
		mat.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), -head.field_78795_f, false));
		mat.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), -head.field_78796_g, false));
		mat.func_227861_a_(-head.field_78800_c / 16.0f,-head.field_78797_d / 16.0f,-head.field_78798_e / 16.0f);
	} 
	
	/**
	 * Draws four 2×2×5 cubes in a chain. All angles follow the same cosine of
	 * player.field_70173_aa, in degrees, with a full cycle every 360 units.
	 */
	private void drawTail(MatrixStack mat, IVertexBuilder vertexBuilder, int packedLight, float red, float green, float blue, double x, double y, double z, double xRot,
			double yRot, T player) {
		// The hair renderer is cleared first, because drawHair and renderBody leave their last
		// cube in it.
		hair.cubeList.clear();
        hair.resetRot();
        hair.func_228301_a_(-1.0f, -1.0f, -1.0F, 2, 2, 5, 0.0F);
		
       
        hair.setRotationPoint(0,10,3);
        // The first segment's angles stay within ±0.5 rad. Example: at field_70173_aa 0 it has x
        // angle −0.5 and y angle 0.5.
        hair.rotateAngleX =  (float) ((-(Math.cos(player.field_70173_aa * Math.PI / 180f)/2)));
        hair.rotateAngleY =  (float) ((Math.cos(player.field_70173_aa * Math.PI / 180)/2));
        xRot = hair.rotateAngleX;
		yRot = hair.rotateAngleY;
        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		double length = 8;
		// each further segment starts at the end of the previous one and bends a bit more
		for(int i=1;i < 4;i++) {
			// Each of the three further segments starts half of length, 4 units, along the
			// previous direction, so a 5-long cube overlaps the next root. Later segments add the
			// same cosine term to both angles, so the bend grows along the chain.
			hair.resetRot();
			// Worked example at field_70173_aa 0, starting from xRot −0.5 and yRot 0.5. x gains
			// sin 0.5 × cos 0.5 × 4 ≈ 1.683, y gains sin 0.5 × 4 ≈ 1.918, reaching 11.918, and z
			// gains cos 0.5 × 4 ≈ 3.510, reaching 6.510.
			hair.setRotationPoint((float)(x += Math.cos((Math.PI/2) - yRot) * Math.cos(xRot) * (length / 2)), (float)(y -= Math.sin(xRot) * (length / 2)), 
					(float)(z += Math.sin((Math.PI/2) - yRot) * (length / 2)));
			// The angles are updated after the root is moved, so each root uses the previous
			// segment's direction. In the example, xRot becomes 0 and yRot becomes 1.0.
			xRot = hair.rotateAngleX =  (float) (xRot + (Math.cos(player.field_70173_aa * Math.PI / 180)/2));
	        yRot = hair.rotateAngleY =  (float) (yRot + (Math.cos(player.field_70173_aa * Math.PI / 180)/2));
			hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		}
		
	}
	/**
	 * Draws the top, front, back, left and right pieces in that order, all with the single hair
	 * renderer. Each piece clears cubes and rotation first, so nothing carries over from the
	 * previous piece. perc is progress as a fraction, 0.5 at progress 50.
	 */
	private void drawHair(PlayerHair playerHair, int packedLight,MatrixStack mat, IVertexBuilder vertexBuilder, float red, float green, float blue, float hChange
			, Race race, Transformation transformation,
			double progress, float windRot, double scale) {
		// perc is not clamped, so progress above 100 gives a fraction above 1 in every formula
		// below.
		float perc = (float) (progress / 100.0);
		
		// With the lift zeroed, no piece gets the hChange terms in this form. The Ultra Instinct
		// checks below still let the second-segment divisions run.
		if(transformation == RaceRegistry.ULTRA_INSTINCT)
			hChange = 0f;
		
		// Top pieces split length into up to three segments capped at 3, 4 and 4. Example: length
		// 9 gives 3, then min(6, 4) = 4, then 6 − 4 = 2. Any length past 11 is not drawn.
		for(PlayerHair.HairPiece hp : playerHair.getTop()) {
			if(hp == null) continue;
			// Only pieces with hidden at or below 0 are drawn, and null entries are skipped.
			if(hp.hidden > 0) continue;
			hair.cubeList.clear();
	        hair.resetRot();
	        
	        
	        float max = hp.length;
	        max = Math.min(max, 3f);
	        float lengthDiff = hp.length - max;
	        
	        // Top pieces use a negative height, so they extend the other way from the back and
	        // side pieces, which use positive heights.
	        hair.func_228301_a_(-1.0f, 0.0F, -1.0F, 2, -max, 2, 0.0F);
	        hair.rotateAngleX = hp.rotX;
	        hair.rotateAngleY = hp.rotY;
	        hair.rotateAngleZ = hp.rotZ;
	        // The lift is scaled by perc. Example: hChange 1.571 at progress 100 lowers the x
	        // angle by the full 1.571, and at progress 50 by 0.785.
	        hair.rotateAngleX -= hChange * perc;
	        // When there is a lift, the y turn shrinks by rotY × perc and reaches zero at progress
	        // 100.
	        if(hChange != 0)
	        	hair.rotateAngleY -= hp.rotY * perc;
	        // Every piece and segment gets the same roll of wind / 6.
	        hair.rotateAngleZ += windRot / 6f;
	       
	        // The root is offset by +1 on x and z from the stored position. All other piece kinds
	        // use the same offset.
	        hair.setRotationPoint(hp.posX + 1, hp.posY, hp.posZ + 1);
			hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
			// The next two segments are drawn only when length exceeds the first cap.
			if(lengthDiff > 0) {
		        float max2 = lengthDiff;
		        max2 = Math.min(max2, 4f);
		        
		        float cx = 0;
		        float cy = 0;
		        float cz = 0;
		        
		        // Finds where the first segment ends by turning the unit y vector through the same
		        // y, x and z angles and stretching it to max − 0.5. The 0.5 makes the next segment
		        // overlap. Example: with all angles 0 and max 3 the vector is (0, 2.5, 0), so the
		        // next root is 2.5 lower in y.
		        MatrixStack s = new MatrixStack();
		        s.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
		        s.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
		        s.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
		        Vector3f vec3f3 = new Vector3f(0.0f,1.0f,0.0f);
		      
		        vec3f3.func_229188_a_(s.func_227866_c_().func_227872_b_());
		        vec3f3.func_195898_a(max - 0.5f);
		        cx = vec3f3.func_195899_a();
		        cy = vec3f3.func_195900_b();
		        cz = vec3f3.func_195902_c();
				
				hair.cubeList.clear();
				
		        hair.resetRot();
		        float lengthDiff2 = lengthDiff - Math.min(lengthDiff, 4f);
		        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, -Math.min(max2, 4f), 2, 0.0F);
		        // Later segments scale the base x angle up, 1.12 here and 1.62 in the third, so
		        // the piece curls more toward its tip.
		        hair.rotateAngleX = hp.rotX * 1.12f;
		        hair.rotateAngleY = hp.rotY;
		        hair.rotateAngleZ = hp.rotZ;
		        // The && terms bind tighter than ||, so Ultra Instinct alone is enough. Each
		        // division uses max(1.12 × perc, 1), which only reduces the angle once perc passes
		        // about 0.893. Applied twice at progress 100, it divides by 1.12² ≈ 1.254.
		        if(transformation != null && progress > 0 && hChange != 0 || transformation == RaceRegistry.ULTRA_INSTINCT) {
		        	hair.rotateAngleX /= Math.max(1.12f * perc, 1f);
		        	hair.rotateAngleX /= Math.max(1.12f * perc, 1f);
		        }
		        // The lift grows along the piece: ×1 in the first segment, ×1.62 here and ×2 in
		        // the third.
		        hair.rotateAngleX -= hChange * perc * 1.62f;
		        if(hChange != 0)
		        	hair.rotateAngleY -= hp.rotY * perc;
		        hair.rotateAngleZ += windRot / 6f;
		        // The root is the stored position minus the first segment's end offset. The offset
		        // is taken from the starting point, not added to it.
		        hair.setRotationPoint(hp.posX + 1 - cx, hp.posY - cy, hp.posZ + 1 - cz);
		        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		        // lengthDiff2 is what remains after the second segment's cap of 4. Example: length
		        // 9 leaves 2 for the third segment.
		        if(lengthDiff2 > 0) {
			        float max3 = lengthDiff2;
			        max3 = Math.min(max3, 4f);
			        
			        // The second root is saved before cx, cy and cz are reset, because the third
			        // root is measured from it.
			        float px = hp.posX + 1 - cx;
			        float py = hp.posY - cy;
			        float pz = hp.posZ + 1 - cz;
			        
			        MatrixStack s2 = new MatrixStack();
			        cx = cy = cz = 0;
			        s2.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
			        s2.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
			        s2.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
			        Vector3f vec3f4 = new Vector3f(0.0f,1.0f,0.0f);
			        vec3f4.func_229188_a_(s2.func_227866_c_().func_227872_b_());
			        vec3f4.func_195898_a(max2 - 0.5f);
			        cx = vec3f4.func_195899_a();
			        cy = vec3f4.func_195900_b();
			        cz = vec3f4.func_195902_c();
			        
			        hair.cubeList.clear();
					
			        hair.resetRot();
			        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, -Math.min(max3, 4f), 2, 0.0F);
			        // The third segment uses the second segment's length, max2 − 0.5, for its
			        // offset, so the chain stays joined.
			        hair.rotateAngleX = hp.rotX * 1.62f;
			        hair.rotateAngleY = hp.rotY;
			        hair.rotateAngleZ = hp.rotZ;
			        if(transformation != null && progress > 0 && hChange != 0 || transformation == RaceRegistry.ULTRA_INSTINCT) {
			        	hair.rotateAngleX /= Math.max(1.62f * perc, 1f);
			        	hair.rotateAngleX /= Math.max(1.62f * perc, 1f);
			        }
			        // The third segment has no division step, so its x angle stays at 1.62 × rotX
			        // minus twice the lift.
			        hair.rotateAngleX -= hChange * perc * 2f;
			        if(hChange != 0)
			        	hair.rotateAngleY -= hp.rotY * perc;
			        hair.rotateAngleZ += windRot / 6f;
			        hair.setRotationPoint(px - cx, py - cy, pz - cz);
			        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		        }
			}
		}
		
		// Front pieces are single cubes with positive height and no segments. The hChange and
		// hp.rotX terms enter only through xhc for the pieces listed as bangs.
		for(PlayerHair.HairPiece hp : playerHair.getFront()) {
			if(hp == null) continue;
			if(hp.hidden > 0) continue;
			hair.cubeList.clear();
	        hair.resetRot();
	        // xhc is a hundredth of the combined lift. The bang rotation below multiplies it by
	        // progress and scale, so at progress 100 it contributes its full value.
	        float xhc = -hChange - hp.rotX;
	        xhc /= 100;
	        // The cube uses hp.length directly, so front pieces have no length cap.
	        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, hp.length, 2, 0.0F);
	        hair.setRotationPoint(hp.posX + 1, hp.posY, hp.posZ + 1);
	        if(transformation != null && progress >= 100)
	        	for(int i : transformation.getBangs()) {
	        		if(hp == playerHair.getFront()[i])
	        			continue;
	        	}
	        // Rest pose for non-bang pieces: their own x and y angles plus wind, ignoring hp.rotZ.
	        hair.resetRot();
	        hair.rotateAngleX += hp.rotX;
	        hair.rotateAngleY += hp.rotY;
	        hair.rotateAngleZ += windRot / 6f;
	        // A piece counts as a bang when it is the same object as getFront()[i] for an index
	        // the transformation lists. The bang pose applies at any progress once a
	        // transformation exists.
	        if(transformation != null) {
	        	for(int i : transformation.getBangs())
	        		if(hp == playerHair.getFront()[i]) {
	        			hair.resetRot();
	                    hair.rotateAngleX += hp.rotX;
	                    // Example with rotX 0, hChange 0 and scale 1: xhc is 0, so the x angle is
	                    // −4.2412. At scale 0.5 only half of that constant is taken.
	                    hair.rotateAngleX -= 4.241150082346221 * scale + xhc * progress * scale;
	                    hair.rotateAngleY += hp.rotY;
	                   // The y change is hChange × (scale / 4 − 1). Example: hChange 1.571 at
	                   // scale 1 gives −1.178, and at scale 0 gives the full −1.571.
	                   hair.rotateAngleY += ((hChange / 4f) * scale) - hChange;
	                    hair.rotateAngleZ += windRot / 6f;
	        		}
	        }
	        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		}
		// Back pieces split like top pieces, but every cap and the first two segment heights also
		// grow by addL / 3.
		for(PlayerHair.HairPiece hp : playerHair.getBack()) {
			if(hp == null) continue;
			if(hp.hidden > 0) continue;
			hair.cubeList.clear();
	        hair.resetRot();
	        // Back pieces grow with transformation size, each segment cap rising by a third of
	        // size × perc. Example: size 12 at progress 100 gives addL 12 and a first-segment cap of
	        // 7.
	        float addL = 0f;
	        if(transformation != null) {
	        	addL = transformation.getSize() * perc;
	        }
	        float max = hp.length + (addL / 3f);
	        max = Math.min(max, 3f + (addL / 3f));
	        // Worked example with length 5 and addL 12: max starts at 5 + 4 = 9 and is capped at
	        // 7, so lengthDiff is 2.
	        float lengthDiff = hp.length + (addL / 3f) - max;
	        
	        // Math.abs keeps the height positive even if a negative stored length makes max
	        // negative.
	        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, Math.abs(max), 2, 0.0F);
	        hair.rotateAngleX = hp.rotX;
	        hair.rotateAngleY = hp.rotY;
	        hair.rotateAngleZ = hp.rotZ;
	        // dif is the distance from rotX to π. Adding dif × perc turns the first segment to
	        // exactly π at progress 100. Sizes of 12 or more subtract it instead.
	        float dif = (float)Math.PI - hp.rotX;
	        // Large forms, size 12 or more, pull the piece the other way by dif × perc, even with
	        // no lift. Other forms add it only when there is a lift.
	        if(transformation != null && transformation.getSize() >= 12) {
	        	hair.rotateAngleX -= dif * perc;
	        } else {
	        	if(hChange != 0)
	        	hair.rotateAngleX += dif * perc;
	        }
	        hair.rotateAngleZ += windRot / 6f;
	        hair.setRotationPoint(hp.posX + 1, hp.posY, hp.posZ + 1);
			hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
			// In the example, lengthDiff 2 gives max2 = 2 + 4 = 6, capped at 4 + 4 = 8, so it
			// stays 6.
			if(lengthDiff > 0) {
		        float max2 = lengthDiff + (addL / 3f);
		        max2 = Math.min(max2, 4f + (addL / 3f));
		        
		        float cx = 0;
		        float cy = 0;
		        float cz = 0;
		        
		        MatrixStack s = new MatrixStack();
		        s.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
		        s.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
		        s.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
		        // The unit vector points down, to match the positive cube height, and the top
		        // pieces' up vector mirrors it.
		        Vector3f vec3f3 = new Vector3f(0.0f,-1.0f,0.0f);
		      
		        vec3f3.func_229188_a_(s.func_227866_c_().func_227872_b_());
		        vec3f3.func_195898_a(max - 0.5f);
		        cx = vec3f3.func_195899_a();
		        cy = vec3f3.func_195900_b();
		        cz = vec3f3.func_195902_c();
				
				hair.cubeList.clear();
				
		        hair.resetRot();
		        float lengthDiff2 = lengthDiff - Math.min(lengthDiff, 4f);
		        // This height uses the same expression as max2, so the second segment's drawn
		        // length and its end offset agree.
		        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, Math.min(lengthDiff + (addL / 3f), 4f + (addL / 3f)), 2, 0.0F);
		        hair.rotateAngleX = hp.rotX * 1.12f;
		        hair.rotateAngleY = hp.rotY;
		        hair.rotateAngleZ = hp.rotZ;
		        if(transformation != null && progress > 0 && hChange != 0 || transformation == RaceRegistry.ULTRA_INSTINCT) {
		        	hair.rotateAngleX /= Math.max(1.12f * perc, 1f);
		        	hair.rotateAngleX /= Math.max(1.12f * perc, 1f);
		        }
		        // For smaller forms the second and third segments get no dif or lift term, only
		        // the base angle scaled and the division step.
		        if(transformation != null && transformation.getSize() >= 12) {
		        	hair.rotateAngleX -= dif * perc;
		        }
		        hair.rotateAngleZ += windRot / 6f;
		        hair.setRotationPoint(hp.posX + 1 - cx, hp.posY - cy, hp.posZ + 1 - cz);
		        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		        // lengthDiff2 is taken from lengthDiff without addL, so the third segment does not
		        // grow with size. In the example it is 2 − 2 = 0, and no third segment is drawn.
		        if(lengthDiff2 > 0) {
			        float max3 = lengthDiff2;
			        max3 = Math.min(max3, 4f);
			        
			        float px = hp.posX + 1 - cx;
			        float py = hp.posY - cy;
			        float pz = hp.posZ + 1 - cz;
			        
			        MatrixStack s2 = new MatrixStack();
			        cx = cy = cz = 0;
			        s2.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
			        s2.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
			        s2.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
			        Vector3f vec3f4 = new Vector3f(0.0f,-1.0f,0.0f);
			        vec3f4.func_229188_a_(s2.func_227866_c_().func_227872_b_());
			        vec3f4.func_195898_a(max2 - 0.5f);
			        cx = vec3f4.func_195899_a();
			        cy = vec3f4.func_195900_b();
			        cz = vec3f4.func_195902_c();
			        
			        hair.cubeList.clear();
					
			        hair.resetRot();
			        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, Math.min(max3, 4f), 2, 0.0F);
			        // The third back segment scales x by 1.24, unlike the 1.62 used for top
			        // pieces.
			        hair.rotateAngleX = hp.rotX * 1.24f;
			        hair.rotateAngleY = hp.rotY;
			        hair.rotateAngleZ = hp.rotZ;
			        if(transformation != null && transformation.getSize() >= 12) {
			        	hair.rotateAngleX -= dif * perc;
			        }
			        hair.rotateAngleZ += windRot / 6f;
			        hair.setRotationPoint(px - cx, py - cy, pz - cz);
			        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		        }
			}
		}
		
		// Side pieces keep the fixed 3 and 4 caps without size growth, and they start turned by
		// π/2 about y.
		for(PlayerHair.HairPiece hp : playerHair.getLeft()) {
			if(hp == null) continue;
			if(hp.hidden > 0) continue;
			hair.cubeList.clear();
	        hair.resetRot();
	        
	        float max = hp.length;
	        max = Math.min(max, 3f);
	        float lengthDiff = hp.length - max;
	        
	        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, Math.abs(max), 2, 0.0F);
	        hair.rotateAngleX = hp.rotX;
	        // Left and right loops use the same +π/2 y turn, so any difference between sides comes
	        // only from each piece's own stored values.
	        hair.rotateAngleY = (float) (hp.rotY + (Math.PI / 2));
	        hair.rotateAngleZ = hp.rotZ;
	        // With a lift, the first segment's x angle moves toward the fixed 3.8397243 rad and
	        // reaches it exactly at progress 100.
	        float dif = 3.8397243f - hp.rotX;
	        if(hChange != 0) {
	        	hair.rotateAngleX += dif * perc;
	        }
	        hair.rotateAngleZ += windRot / 6f;
	        hair.setRotationPoint(hp.posX + 1, hp.posY, hp.posZ + 1);
			hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
			// Only when hp.length exceeds 3 is the rest split into segments of up to 4.
			if(lengthDiff > 0) {
		        float max2 = lengthDiff;
		        max2 = Math.min(max2, 4f);
		        
		        float cx = 0;
		        float cy = 0;
		        float cz = 0;
		        
		        MatrixStack s = new MatrixStack();
		        s.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
		        s.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
		        s.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
		        Vector3f vec3f3 = new Vector3f(0.0f,-1.0f,0.0f);
		      
		        vec3f3.func_229188_a_(s.func_227866_c_().func_227872_b_());
		        vec3f3.func_195898_a(max - 0.5f);
		        cx = vec3f3.func_195899_a();
		        cy = vec3f3.func_195900_b();
		        cz = vec3f3.func_195902_c();
				
				hair.cubeList.clear();
				
		        hair.resetRot();
		        float lengthDiff2 = lengthDiff - Math.min(lengthDiff, 4f);
		        // The second segment's height, min(lengthDiff, 4), equals max2, so its drawn
		        // length matches the offset used for the third root.
		        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, Math.min(lengthDiff, 4f), 2, 0.0F);
		        hair.rotateAngleX = hp.rotX * 1.12f;
		        hair.rotateAngleY = (float) (hp.rotY + (Math.PI / 2));
		        hair.rotateAngleZ = hp.rotZ;
		        // Side pieces divide by 1.12 and then 1.22. At progress 100 the net factor is 1.12
		        // × 1.22 ≈ 1.366.
		        if(transformation != null && progress > 0 && hChange != 0 || transformation == RaceRegistry.ULTRA_INSTINCT) {
		        	hair.rotateAngleX /= Math.max(1.12f * perc, 1f);
		        	hair.rotateAngleX /= Math.max(1.22f * perc, 1f);
		        }
		        // The lift term uses the first segment's dif, so later segments are pushed by the
		        // same amount rather than toward their own target.
		        if(hChange != 0) {
		        	hair.rotateAngleX += dif * perc;
		        }
		        hair.rotateAngleZ += windRot / 6f;
		        hair.setRotationPoint(hp.posX + 1 - cx, hp.posY - cy, hp.posZ + 1 - cz);
		        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		        if(lengthDiff2 > 0) {
			        float max3 = lengthDiff2;
			        max3 = Math.min(max3, 4f);
			        
			        float px = hp.posX + 1 - cx;
			        float py = hp.posY - cy;
			        float pz = hp.posZ + 1 - cz;
			        
			        MatrixStack s2 = new MatrixStack();
			        cx = cy = cz = 0;
			        s2.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
			        s2.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
			        s2.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
			        Vector3f vec3f4 = new Vector3f(0.0f,-1.0f,0.0f);
			        vec3f4.func_229188_a_(s2.func_227866_c_().func_227872_b_());
			        vec3f4.func_195898_a(max2 - 0.5f);
			        cx = vec3f4.func_195899_a();
			        cy = vec3f4.func_195900_b();
			        cz = vec3f4.func_195902_c();
			        
			        hair.cubeList.clear();
					
			        hair.resetRot();
			        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, Math.min(max3, 4f), 2, 0.0F);
			        // The third segment has no division step, only the 1.24 scale and the shared
			        // dif push.
			        hair.rotateAngleX = hp.rotX * 1.24f;
			        hair.rotateAngleY = (float) (hp.rotY + (Math.PI / 2));
			        hair.rotateAngleZ = hp.rotZ;
			        if(hChange != 0) {
			        	hair.rotateAngleX += dif * perc;
			        }
			        hair.rotateAngleZ += windRot / 6f;
			        hair.setRotationPoint(px - cx, py - cy, pz - cz);
			        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		        }
			}
		}
		
		// Same steps as the left loop, with the same constants.
		for(PlayerHair.HairPiece hp : playerHair.getRight()) {
			if(hp == null) continue;
			if(hp.hidden > 0) continue;
			hair.cubeList.clear();
	        hair.resetRot();
	        
	        float max = hp.length;
	        max = Math.min(max, 3f);
	        float lengthDiff = hp.length - max;
	        
	        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, Math.abs(max), 2, 0.0F);
	        hair.rotateAngleX = hp.rotX;
	        hair.rotateAngleY = (float) (hp.rotY + (Math.PI / 2));
	        hair.rotateAngleZ = hp.rotZ;
	        float dif = 3.8397243f - hp.rotX;
	        if(hChange != 0) {
	        	hair.rotateAngleX += dif * perc;
	        }
	        hair.rotateAngleZ += windRot / 6f;
	        hair.setRotationPoint(hp.posX + 1, hp.posY, hp.posZ + 1);
			hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
			if(lengthDiff > 0) {
		        float max2 = lengthDiff;
		        max2 = Math.min(max2, 4f);
		        
		        float cx = 0;
		        float cy = 0;
		        float cz = 0;
		        
		        MatrixStack s = new MatrixStack();
		        s.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
		        s.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
		        s.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
		        Vector3f vec3f3 = new Vector3f(0.0f,-1.0f,0.0f);
		      
		        vec3f3.func_229188_a_(s.func_227866_c_().func_227872_b_());
		        vec3f3.func_195898_a(max - 0.5f);
		        cx = vec3f3.func_195899_a();
		        cy = vec3f3.func_195900_b();
		        cz = vec3f3.func_195902_c();
				
				hair.cubeList.clear();
				
		        hair.resetRot();
		        float lengthDiff2 = lengthDiff - Math.min(lengthDiff, 4f);
		        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, Math.min(lengthDiff, 4f), 2, 0.0F);
		        hair.rotateAngleX = hp.rotX * 1.12f;
		        hair.rotateAngleY = (float) (hp.rotY + (Math.PI / 2));
		        hair.rotateAngleZ = hp.rotZ;
		        if(transformation != null && progress > 0 && hChange != 0 || transformation == RaceRegistry.ULTRA_INSTINCT) {
		        	hair.rotateAngleX /= Math.max(1.12f * perc, 1f);
		        	hair.rotateAngleX /= Math.max(1.22f * perc, 1f);
		        }
		        if(hChange != 0) {
		        	hair.rotateAngleX += dif * perc;
		        }
		        hair.rotateAngleZ += windRot / 6f;
		        hair.setRotationPoint(hp.posX + 1 - cx, hp.posY - cy, hp.posZ + 1 - cz);
		        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		        if(lengthDiff2 > 0) {
			        float max3 = lengthDiff2;
			        max3 = Math.min(max3, 4f);
			        
			        float px = hp.posX + 1 - cx;
			        float py = hp.posY - cy;
			        float pz = hp.posZ + 1 - cz;
			        
			        MatrixStack s2 = new MatrixStack();
			        cx = cy = cz = 0;
			        s2.func_227863_a_(new Quaternion(new Vector3f(0, 1, 0), hair.rotateAngleY, false));
			        s2.func_227863_a_(new Quaternion(new Vector3f(1, 0, 0), hair.rotateAngleX, false));
			        s2.func_227863_a_(new Quaternion(new Vector3f(0, 0, 1), hair.rotateAngleZ, false));
			        Vector3f vec3f4 = new Vector3f(0.0f,-1.0f,0.0f);
			        vec3f4.func_229188_a_(s2.func_227866_c_().func_227872_b_());
			        vec3f4.func_195898_a(max2 - 0.5f);
			        cx = vec3f4.func_195899_a();
			        cy = vec3f4.func_195900_b();
			        cz = vec3f4.func_195902_c();
			        
			        hair.cubeList.clear();
					
			        hair.resetRot();
			        hair.func_228301_a_(-1.0f, 0.0F, -1.0f, 2, Math.min(max3, 4f), 2, 0.0F);
			        hair.rotateAngleX = hp.rotX * 1.24f;
			        hair.rotateAngleY = (float) (hp.rotY + (Math.PI / 2));
			        hair.rotateAngleZ = hp.rotZ;
			        if(hChange != 0) {
			        	hair.rotateAngleX += dif * perc;
			        }
			        hair.rotateAngleZ += windRot / 6f;
			        hair.setRotationPoint(px - cx, py - cy, pz - cz);
			        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red, green, blue, 1);
		        }
			}
		}

	}
	/**
	 * M is bounded by PlayerModel<T>, so this cast always holds.
	 */
	private void setModelVisibilities(T clientPlayer) {
		PlayerModel<T> playermodel = (PlayerModel<T>) this.func_215332_c();
        // In this branch only the head and field_178720_f are set visible, after
        // func_178719_a(false).
        if (clientPlayer.func_175149_v()) {
           playermodel.func_178719_a(false);
           playermodel.field_78116_c.field_78806_j = true;
           playermodel.field_178720_f.field_78806_j = true;
        } else {
           // The per-part assignments come after func_178719_a, so they take precedence over it
           // for those parts, following each PlayerModelPart flag.
           playermodel.func_178719_a(true);
           playermodel.field_178720_f.field_78806_j = clientPlayer.func_175148_a(PlayerModelPart.HAT);
           playermodel.field_178730_v.field_78806_j = clientPlayer.func_175148_a(PlayerModelPart.JACKET);
           playermodel.field_178733_c.field_78806_j = clientPlayer.func_175148_a(PlayerModelPart.LEFT_PANTS_LEG);
           playermodel.field_178731_d.field_78806_j = clientPlayer.func_175148_a(PlayerModelPart.RIGHT_PANTS_LEG);
           playermodel.field_178734_a.field_78806_j = clientPlayer.func_175148_a(PlayerModelPart.LEFT_SLEEVE);
           playermodel.field_178732_b.field_78806_j = clientPlayer.func_175148_a(PlayerModelPart.RIGHT_SLEEVE);
        }

	}
	
	/**
	 * Counterpart of renderAura that draws only auras whose override is null. It advances the same
	 * auraAngle by 6 and resets it at 360 under the same rules.
	 */
	public void renderAura2(PlayerEntity player, MatrixStack mat, IVertexBuilder builder, Color color) {
		auraAngle += 6;
		if(!auras.containsKey(player.func_200200_C_().getString())) return;
		for (Aura a : auras.get(player.func_200200_C_().getString())) {
		
				// This skip is the exact complement of renderAura's, so each aura is drawn by
				// exactly one of the two methods per pass.
				if(a.override != null) continue;
				mat.func_227860_a_();
				mat.func_227862_a_(a.scale,a.scale,a.scale);
				a.render(player, mat, builder, color, this, auraAngle);
				
				mat.func_227865_b_();
		}
		if(auraAngle >= 360) auraAngle = 0;
		
	}
	/**
	 * Draws a full skin on body for Arcosian, Majin, Namekian and bio-android players, tinted with
	 * the hair colour. The branches are separate if blocks keyed on one race value, so at most one
	 * runs. Each one swaps in the transformation's skin only at progress 100. Any func_227862_a_
	 * or func_227861_a_ applied to mat here is not reversed before render continues with the tail
	 * and hair.
	 */
	private void renderBody(MatrixStack mat, int packedLight, float red, float green, float blue,
			IRenderTypeBuffer buffer, Race race, Transformation transformation, double progress, double scale, float scale2, T player, float ageInTicks,
			float netHeadYaw, float headPitch) {
		  // The default skin is replaced only when the transformation supplies a skin and progress
		  // is at least 100. Below that the default texture shows, tinted by the blended colour.
		  if(race == RaceRegistry.ARCOSIAN) {
			  String skin = "textures/body/friezafirst.png";
			  if(transformation != null) {
				  if(transformation.getSkin() != null && progress >= 100) {
					  skin = transformation.getSkin();
				  }
				  // SECOND_FORM uses max(scale2, 1) with a −0.9 × scale y offset. THIRD_FORM uses
				  // half of scale2 with −0.3 × scale. Example: scale2 4 gives factor 4 for the
				  // second form and 2 for the third.
				  if(transformation == RaceRegistry.SECOND_FORM) 
					  {mat.func_227862_a_(Math.max(scale2, 1),Math.max(scale2, 1),Math.max(scale2, 1)); 
					  mat.func_227861_a_(0, -0.9 * scale, 0);}
				  if(transformation == RaceRegistry.THIRD_FORM)
					  {mat.func_227862_a_(Math.max(scale2/2f, 1),Math.max(scale2/2f, 1),Math.max(scale2/2f, 1)); 
					  mat.func_227861_a_(0, -0.3 * scale, 0);};
			  }
			  RenderType.State ren = RenderType.State.func_228694_a_()
					  .func_228724_a_((new RenderState.TextureState(new ResourceLocation("drgnblckspr", skin), false, false)))
					
						.func_228726_a_(field_228515_g_)
					
						.func_228716_a_(new RenderState.DiffuseLightingState(true))
					
						.func_228713_a_(new RenderState.AlphaState(1/255f))
					
						.func_228714_a_(new RenderState.CullState(false))
					
						.func_228719_a_(new RenderState.LightmapState(true))
					
						.func_228722_a_(new RenderState.OverlayState(false))
					
						.func_228728_a_(true);
			  RenderType bodyType = RenderType.func_228633_a_
					 ("frieza", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, true,
							  true, ren);
			IVertexBuilder vb = buffer.getBuffer(bodyType).getVertexBuilder();
			// The head is drawn first so that the third-form extra cube can copy its angles right
			// after.
			body.field_78116_c.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				  // At full progress, THIRD_FORM adds an 8×8×8 cube on the hair renderer. It is
				  // posed with the body head's three angles and rooted at the origin, and drawn
				  // into the skin's builder.
				  if(!(transformation == null) && (progress >= 100) && transformation == RaceRegistry.THIRD_FORM)  {
					  hair.cubeList.clear();
					  hair.func_228301_a_(-4.0f, -8.0F, 4f, 8, 8, 8, 0.0F);
					  hair.rotateAngleY = body.field_78116_c.field_78796_g;
					  hair.rotateAngleX = body.field_78116_c.field_78795_f;
					  hair.rotateAngleZ = body.field_78116_c.field_78808_h;
					  hair.setRotationPoint(0, 0, 0);
					  hair.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				  }
			  
				// The remaining parts are drawn in a fixed order into one builder with the same
				// tint.
				body.field_78115_e.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178724_i.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178723_h.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178722_k.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178721_j.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178720_f.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178730_v.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178734_a.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178732_b.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178733_c.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178731_d.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				
				// Without a transformation, or in the second or third form, two small cubes are
				// added to the head, drawn between rotateHead and rotateBody.
				if(transformation == null || transformation == RaceRegistry.SECOND_FORM || transformation == RaceRegistry.THIRD_FORM) {
					RenderType.State ren2 = RenderType.State.func_228694_a_()
							  .func_228724_a_((new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/body/hair.png"), false, false)))
							
								.func_228726_a_(field_228515_g_)
							
								.func_228716_a_(new RenderState.DiffuseLightingState(true))
							
								.func_228713_a_(new RenderState.AlphaState(1/255f))
							
								.func_228714_a_(new RenderState.CullState(false))
							
								.func_228719_a_(new RenderState.LightmapState(false))
							
								.func_228722_a_(new RenderState.OverlayState(false))
							
								.func_228728_a_(true);
					hairType = RenderType.func_228633_a_
							 ("hair", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, true,
									  true, ren2);
					IVertexBuilder vertexBuilder = buffer.getBuffer(hairType).getVertexBuilder();
					ModelRenderer head = this.func_215332_c().field_78116_c;
					// The head pose comes from the renderer's model, not from body.
					rotateHead(mat,head);
					hair.cubeList.clear();
			        hair.resetRot();
			        
			        // The cube is 2.1 × −5 × 2.1, rooted left of centre and rolled by −27°. The
			        // second cube mirrors it on the other side with +27°.
			        hair.func_228301_a_(2.0f, -7.0F, 2f, 2.1f, -5, 2.1f, 0.0F);
			        hair.setRotationPoint(-3.0f, 0.04f, -3f);
			        hair.rotateAngleZ -= (float) Math.toRadians(27.0);
			        // Tinted 0, 0, 0 rather than with the hair colour.
			        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, 0f,0f,0f, 1);
			        hair.cubeList.clear();
			        hair.resetRot();
					hair.func_228301_a_(-4.0f, -7.0F, 2f, 2.1f, -5, 2.1f, 0.0F);
			        hair.setRotationPoint(3f, 0.04f, -3f);
			        hair.rotateAngleZ -= (float) Math.toRadians(-27.0);
			        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, 0f,0f,0f, 1);
			        // Brings mat back to where rotateHead found it, so later drawing in render is
			        // not turned with the head.
			        rotateBody(mat,head);
				}
				mat.func_227862_a_(1F, 1F, 1F);
		  }
		  
		  // Without a transformation, Majin gets fixed factors 1.5, 1.1 and 1.5 on mat. With a
		  // transformation larger than size 1 it gets max(scale2, 1) and a −0.9 × scale y offset
		  // instead.
		  if(race == RaceRegistry.MAJIN) {
			  String skin = "textures/body/majin.png";
			  if(transformation != null) {
				  if(transformation.getSkin() != null && progress >= 100) {
					  skin = transformation.getSkin();
				  }
				  if(!(transformation == null) && transformation.getSize() > 1)
				  {
					  mat.func_227862_a_(Math.max(scale2, 1),Math.max(scale2, 1),Math.max(scale2, 1));
					  mat.func_227861_a_(0, -0.9 * scale, 0);
				  }
			  }
			  else {
				  mat.func_227862_a_(1.5f,1.1f,1.5f);
			  }
			  RenderType.State ren = RenderType.State.func_228694_a_()
					  .func_228724_a_((new RenderState.TextureState(new ResourceLocation("drgnblckspr", skin), false, false)))
					
						.func_228726_a_(field_228515_g_)
					
						.func_228716_a_(new RenderState.DiffuseLightingState(true))
					
						.func_228713_a_(new RenderState.AlphaState(1/255f))
					
						.func_228714_a_(new RenderState.CullState(false))
					
						.func_228719_a_(new RenderState.LightmapState(true))
					
						.func_228722_a_(new RenderState.OverlayState(false))
					
						.func_228728_a_(true);
			  RenderType bodyType = RenderType.func_228633_a_
					 ("majin", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, true,
							  true, ren);
			IVertexBuilder vb = buffer.getBuffer(bodyType).getVertexBuilder();
			body.field_78116_c.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_78115_e.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178724_i.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178723_h.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178722_k.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178721_j.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178720_f.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178730_v.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178734_a.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178732_b.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178733_c.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178731_d.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				mat.func_227862_a_(1.0F, 1.0F, 1.0F);
		  }
		  
		  // Same as the Majin branch except that no factors apply when there is no transformation.
		  if(race == RaceRegistry.NAMEKIAN) {
			  String skin = "textures/body/namekian.png";
			  if(transformation != null) {
				  if(transformation.getSkin() != null && progress >= 100) {
					  skin = transformation.getSkin();
				  }
				  if(!(transformation == null) && transformation.getSize() > 1)
				  {
					  mat.func_227862_a_(Math.max(scale2, 1),Math.max(scale2, 1),Math.max(scale2, 1));
					  mat.func_227861_a_(0, -0.9 * scale, 0);
				  }
			  }
			  RenderType.State ren = RenderType.State.func_228694_a_()
					  .func_228724_a_((new RenderState.TextureState(new ResourceLocation("drgnblckspr", skin), false, false)))
					
						.func_228726_a_(field_228515_g_)
					
						.func_228716_a_(new RenderState.DiffuseLightingState(true))
					
						.func_228713_a_(new RenderState.AlphaState(1/255f))
					
						.func_228714_a_(new RenderState.CullState(false))
					
						.func_228719_a_(new RenderState.LightmapState(true))
					
						.func_228722_a_(new RenderState.OverlayState(false))
					
						.func_228728_a_(true);
			  RenderType bodyType = RenderType.func_228633_a_
					 ("namekian", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, true,
							  true, ren);
			IVertexBuilder vb = buffer.getBuffer(bodyType).getVertexBuilder();
			body.field_78116_c.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_78115_e.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178724_i.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178723_h.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178722_k.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178721_j.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178720_f.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178730_v.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178734_a.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178732_b.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178733_c.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178731_d.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				mat.func_227862_a_(1.0F, 1.0F, 1.0F);
		  }
		  
		  // Unlike the other skins, the bio-android state sets a write mask for both colour and
		  // depth, and adds an elytra model and two head cubes after the body.
		  if(race == RaceRegistry.BIO_ANDROID) {
			  String skin = "textures/body/cell.png";
			  if(transformation != null) {
				  if(transformation.getSkin() != null && progress >= 100) {
					  skin = transformation.getSkin();
				  }
				  if(!(transformation == null) && transformation.getSize() > 1)
				  {
					  mat.func_227862_a_(Math.max(scale2, 1),Math.max(scale2, 1),Math.max(scale2, 1));
					  mat.func_227861_a_(0, -0.9 * scale, 0);
				  }
			  }
			  RenderType.State ren = RenderType.State.func_228694_a_()
					  .func_228724_a_((new RenderState.TextureState(new ResourceLocation("drgnblckspr", skin), false, false)))
					
						.func_228727_a_(new RenderState.WriteMaskState(true, true))
					
						.func_228726_a_(field_228515_g_)
					
						.func_228716_a_(new RenderState.DiffuseLightingState(true))
					
						.func_228713_a_(new RenderState.AlphaState(1/255f))
					
						.func_228714_a_(new RenderState.CullState(false))
					
						.func_228719_a_(new RenderState.LightmapState(true))
					
						.func_228722_a_(new RenderState.OverlayState(false))
					
						.func_228728_a_(true);
			  RenderType bodyType = RenderType.func_228633_a_
					 ("bio", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, true,
							  true, ren);
			IVertexBuilder vb = buffer.getBuffer(bodyType).getVertexBuilder();
			body.field_78116_c.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_78115_e.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178724_i.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178723_h.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178722_k.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178721_j.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178720_f.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178730_v.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178734_a.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178732_b.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178733_c.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				body.field_178731_d.func_228309_a_(mat, vb, packedLight, 1, red, green, blue, 1);
				mat.func_227862_a_(1.0F, 1.0F, 1.0F);
				  
				ResourceLocation loc;

				ResourceLocation TEXTURE_ELYTRA = new ResourceLocation("textures/entity/elytra.png");
				if (player instanceof AbstractClientPlayerEntity) {
					AbstractClientPlayerEntity abstractclientplayerentity = player;
					if (abstractclientplayerentity.func_184833_s() && abstractclientplayerentity.func_184834_t() != null) {
						loc = TEXTURE_ELYTRA;
					} else if (abstractclientplayerentity.func_152122_n()
							&& abstractclientplayerentity.func_110303_q() != null
							&& abstractclientplayerentity.func_175148_a(PlayerModelPart.CAPE)) {
						loc = TEXTURE_ELYTRA;
					} else {
						loc = TEXTURE_ELYTRA;
					}
				} else {
					loc = TEXTURE_ELYTRA;
				}
				  
				  // The elytra is drawn between func_227860_a_ and func_227865_b_ with a 0.125 z
				  // offset. It is posed from the renderer's model through func_217111_a and then
				  // from the player's motion values.
				  mat.func_227860_a_();
				  mat.func_227861_a_(0, 0, 0.125);
				  ((PlayerModel)this.func_215332_c()).func_217111_a(modelElytra);
				  modelElytra.func_225597_a_(player, player.field_184619_aG, player.field_70721_aZ, ageInTicks,
						  netHeadYaw, headPitch);
				   // The elytra builder comes from ItemRenderer.func_229113_a_ with the model's
				   // own render type for loc. It does not use the custom states above.
				   IVertexBuilder elytraBuilder = ItemRenderer.func_229113_a_(buffer, modelElytra.func_228282_a_(loc), false, false);
			      // The elytra gets a fixed tint of 0.1, 0.1 and 0.3 and ignores the hair colour.
			      modelElytra.func_225598_a_(mat, elytraBuilder, packedLight, OverlayTexture.field_229196_a_, 0.1f, 0.1f,
			            0.3f, 1f);
				      
					  mat.func_227865_b_();  
					  
					  RenderType.State ren2 = RenderType.State.func_228694_a_()
							  .func_228724_a_((new RenderState.TextureState(new ResourceLocation("drgnblckspr", "textures/body/hair.png"), false, false)))
							
								.func_228726_a_(field_228515_g_)
							
								.func_228716_a_(new RenderState.DiffuseLightingState(true))
							
								.func_228713_a_(new RenderState.AlphaState(1/255f))
							
								.func_228714_a_(new RenderState.CullState(false))
							
								.func_228719_a_(new RenderState.LightmapState(false))
							
								.func_228722_a_(new RenderState.OverlayState(false))
							
								.func_228728_a_(true);
					hairType = RenderType.func_228633_a_
							 ("hair", DefaultVertexFormats.field_227849_i_, GL11.GL_QUADS, 256, true,
									  true, ren2);
					IVertexBuilder vertexBuilder = buffer.getBuffer(hairType).getVertexBuilder();
					ModelRenderer head = this.func_215332_c().field_78116_c;
					// Uses the same rotateHead and rotateBody pairing as the Arcosian cubes, but
					// with larger shapes and a darker tint.
					rotateHead(mat,head);
					hair.cubeList.clear();
			        hair.resetRot();
			        
			        // Each cube is 2.1 × −8 × 8.1 and rolled by ±17°, mirrored about the head's
			        // centre.
			        hair.func_228301_a_(1.0f, -7.0F, -1f, 2.1f, -8, 8.1f, 0.0F);
			        hair.setRotationPoint(-3.0f, 0.04f, -3f);
			        hair.rotateAngleZ -= (float) Math.toRadians(17.0);
			        // Tinted at a third of the hair colour. Example: red 0.9 becomes 0.3.
			        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red / 3f,green / 3f,blue / 3f, 1);
			        hair.cubeList.clear();
			        hair.resetRot();
					hair.func_228301_a_(-3.0f, -7.0F, -1f, 2.1f, -8, 8.1f, 0.0F);
			        hair.setRotationPoint(3f, 0.04f, -3f);
			        hair.rotateAngleZ -= (float) Math.toRadians(-17.0);
			        hair.func_228309_a_(mat, vertexBuilder, packedLight, 1, red / 3f,green / 3f,blue / 3f, 1);
			        // Reverses the rotateHead above so that render's later tail and hair steps
			        // start from the unturned frame.
			        rotateBody(mat,head);
		  }
	}
}
