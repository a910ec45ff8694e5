/*
 * Holds static handles to the mod's ten entity types, all null until initTypes fills them.
 * initTypes passes each factory, classification and size through build, which sets the size,
 * builds the type under id drgnblckspr:<name> and gives it the matching registry name. Quest code
 * such as QuestKingKai reads these fields, so it must not run before initTypes.
 */
package daltadex.dbsuper.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;

import daltadex.dbsuper.common.entity.EntityKi;
import daltadex.dbsuper.common.entity.EntityKingKai;
import daltadex.dbsuper.common.entity.EntityKingYemma;
import daltadex.dbsuper.common.entity.EntityKrillin;
import daltadex.dbsuper.common.entity.EntityNappa;
import daltadex.dbsuper.common.entity.EntityPiccolo;
import daltadex.dbsuper.common.entity.EntityRaditz;
import daltadex.dbsuper.common.entity.EntitySpacePod;
import daltadex.dbsuper.common.entity.EntityVegetaV1;
import daltadex.dbsuper.common.entity.EntityVegetaV2;

/** The mod's entity types, built inside the EntityType registry event. */
public class Reference {
	public static EntityType<EntityKi> KI;
	public static EntityType<EntityRaditz> RADITZ;
	public static EntityType<EntityPiccolo> PICCOLO;
	public static EntityType<EntitySpacePod> SPACE_POD;
	public static EntityType<EntityKingKai> KING_KAI;
	public static EntityType<EntityKingYemma> KING_YEMMA;
	public static EntityType<EntityKrillin> KRILLIN_SAIYAN_SAGA;
	public static EntityType<EntityNappa> NAPPA;
	public static EntityType<EntityVegetaV1> VEGETA_SAIYAN_SAGA;
	public static EntityType<EntityVegetaV2> VEGETA_OOZARU;

	/**
	 * Ki blasts and the space pod are MISC; Raditz, Piccolo, Nappa and both Vegetas are MONSTER;
	 * King Kai, King Yemma and Krillin are CREATURE.
	 */
	public static void initTypes() {
		KI = build("ki", EntityType.Builder.<EntityKi>func_220322_a(EntityKi::new, EntityClassification.MISC), 0.5F, 0.5F);
		// A 2 by 2 box, large enough for the pod itself.
		SPACE_POD = build("space_pod", EntityType.Builder.func_220322_a(EntitySpacePod::new, EntityClassification.MISC), 2F, 2F);
		// 0.6 wide by 1.95 tall is the humanoid size that Raditz, Piccolo, King Kai, Krillin,
		// Nappa and the Saiyan-saga Vegeta share.
		RADITZ = build("raditz", EntityType.Builder.func_220322_a(EntityRaditz::new, EntityClassification.MONSTER), 0.6F, 1.95F);
		PICCOLO = build("piccolo", EntityType.Builder.func_220322_a(EntityPiccolo::new, EntityClassification.MONSTER), 0.6F, 1.95F);
		KING_KAI = build("king_kai", EntityType.Builder.func_220322_a(EntityKingKai::new, EntityClassification.CREATURE), 0.6F, 1.95F);
		// Their models are drawn 4.5 and 2.5 times bigger, so their boxes are too.
		KING_YEMMA = build("king_yemma", EntityType.Builder.func_220322_a(EntityKingYemma::new, EntityClassification.CREATURE), 2.7F, 8.8F);
		KRILLIN_SAIYAN_SAGA = build("krillin_saiyan_saga", EntityType.Builder.func_220322_a(EntityKrillin::new, EntityClassification.CREATURE), 0.6F, 1.95F);
		NAPPA = build("nappa", EntityType.Builder.func_220322_a(EntityNappa::new, EntityClassification.MONSTER), 0.6F, 1.95F);
		VEGETA_SAIYAN_SAGA = build("vegeta_saiyan_saga", EntityType.Builder.func_220322_a(EntityVegetaV1::new, EntityClassification.MONSTER), 0.6F, 1.95F);
		// The oozaru form gets a 1.5 by 4.9 box, about two and a half times the humanoid height.
		VEGETA_OOZARU = build("vegeta_oozaru", EntityType.Builder.func_220322_a(EntityVegetaV2::new, EntityClassification.MONSTER), 1.5F, 4.9F);
	}

	private static <T extends Entity> EntityType<T> build(String name, EntityType.Builder<T> b, float w, float h) {
		// Sets width and height, then builds with the namespaced id drgnblckspr:<name>.
		EntityType<T> type = b.func_220321_a(w, h).func_206830_a("drgnblckspr:" + name);
		// Gives the registry the same namespace and path that the type was built with.
		type.setRegistryName(new ResourceLocation("drgnblckspr", name));
		return type;
	}
}
