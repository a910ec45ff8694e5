/*
 * Creates every race and transformation once as static constants, then init() appends them to two
 * ordered lists whose positions act as numeric ids. It also gives each race its transformations in
 * the listed order and attaches its skill tree. getRace and getTransformation turn an id back into
 * its object, and the two findIndexFor methods do the reverse with a linear equals scan. Both
 * lists are empty when the class loads, so init has to run before any lookup: until then getRace
 * throws and findIndexFor returns -1.
 */
package daltadex.dbsuper.common;

import java.util.ArrayList;
import java.util.List;

import daltadex.dbsuper.util.CustomParticle;

public class RaceRegistry {
	
	/**
	 * Despite the name this is a list: a race's id is its index, set by the order of the
	 * registerRace calls in init.
	 */
	private static List<Race> raceMap = new ArrayList<Race>();
	/**
	 * A transformation's id is its index here; nothing in the class removes entries, so ids hold
	 * as long as the registration order does.
	 */
	private static List<Transformation> transformationMap = new ArrayList<Transformation>();
	
	//Races
	public static final Race HUMAN = new Race("Human", 10, 10, 10, 10, 10, 10, true);
	/**
	 * Each race takes a name string, six integers and a flag; only Human, Saiyan and Half-Saiyan
	 * pass true.
	 */
	public static final Race SAIYAN = new Race("Saiyan", 10, 15, 15, 10, 5, 5, true);
	public static final Race HALF_SAIYAN = new Race("Half-Saiyan", 10, 15, 10, 15, 5, 15, true);
	public static final Race NAMEKIAN = new Race("Namekian", 15, 10, 5, 10, 10, 15, false);
	public static final Race ARCOSIAN = new Race("Arcosian", 10, 5, 5, 20, 20, 20, false);
	public static final Race MAJIN = new Race("Majin", 25, 5, 10, 10, 5, 10, false);
	public static final Race BIO_ANDROID = new Race("Bio-Android", 20, 15, 5, 15, 5, 10, false);
	
	//HOLDER
	public static final Transformation HOLDER = new Transformation(null, null, 2, 0, 1, true, 45f, 1.5d, 219/255f, 218/255f, 136/255f, 1f, 0.8f, 0f, 2);
		
	//Human
	public static final Transformation SUPER_HUMAN = new Transformation(null, null, 35, 0, 1, false, 0f, 1.3d, 219/255f, 218/255f, 1f, 1f, 1f, 1f);
	/**
	 * The n/255f arguments divide by a float, so 219/255f is about 0.859; without the f suffix,
	 * integer division would give 0.
	 */
	public static final Transformation POTENTIAL_BOOST = new Transformation(null, null, 60, 0, 1, false, 0f, 1.9d, 219/255f, 218/255f, 1f, 1f, 1f, 1f, 2);
	public static final Transformation MAX_POWER = new Transformation(null, null, 200, 0, 1, false, 0f, 5d, 219/255f, 218/255f, 1f, 1f, 1f, 1f, 2);
	/**
	 * MYSTIC is a single instance that init adds to both Human and Half-Saiyan, so any change made
	 * through it reaches both races.
	 */
	public static final Transformation MYSTIC = new Transformation(null, "textures/auras/oaura.png", 40000, 0, 1, false, 0f, 10d, 219/255f, 218/255f, 1f, 1f, 1f, 1f, 0, 2, 3);
	
	//Half-Saiyan
	public static final Transformation SUPER_SAIYAN_RAGE = new Transformation(null, "textures/auras/oaura.png", 35000, 0, 1, true, 45f, 8d, 30/255f, 155/255f, 227/255f, 92/255f, 211/255f, 237/255f, 0, 2);
		
	//Saiyan
	public static final Transformation SUPER_SAIYAN = new Transformation(null, null, 50, 0, 1, true, 45f, 1.5d, 219/255f, 218/255f, 136/255f, 1f, 0.8f, 0f, 2);
	/**
	 * The constructor calls come in several arities, differing only in how many trailing ints
	 * follow the first fourteen arguments.
	 */
	public static final Transformation SUPER_SAIYAN_2 = new Transformation(null, null, 100, 3f, 1, true, 45f, 2d, 219/255f, 218/255f, 136/255f, 1f, 0.8f, 0f, 0, 2);
	public static final Transformation SUPER_SAIYAN_3 = new Transformation(null, null, 400, 12f, 1, true, 45f, 6d, 219/255f, 218/255f, 136/255f, 1f, 0.8f, 0f, 0, 1, 3);
	public static final Transformation SUPER_SAIYAN_GOD = new Transformation(null, "textures/auras/oaura.png", 1000, 0, 1, true, 0f, 8d, 227/255f, 30/255f, 89/255f, 227/255f, 164/255f, 30/255f);
	public static final Transformation SUPER_SAIYAN_BLUE = new Transformation(null, "textures/auras/oaura.png", 50000, 0, 1, true, 45f, 12d, 30/255f, 155/255f, 227/255f, 92/255f, 211/255f, 237/255f, 2);
	
	//Arcosian
	public static final Transformation SECOND_FORM = new Transformation(null, null, 2, 2.5f, 1, false, 45f, 1.2d, 219/255f, 218/255f, 136/255f, 227/255f, 84/255f, 232/255f, 0, 1, 3);
	public static final Transformation THIRD_FORM = new Transformation(null, null, 25, 2.5f, 1, false, 45f, 1.8d, 219/255f, 218/255f, 136/255f, 227/255f, 84/255f, 232/255f, 0, 1, 3);
	public static final Transformation FINAL_FORM = new Transformation("textures/body/frieza.png", null, 200, 0, 1, false, 45f, 3d, 219/255f, 218/255f, 136/255f, 227/255f, 84/255f, 232/255f, 0, 1, 3);
	public static final Transformation MAX_FINAL_FORM = new Transformation("textures/body/frieza.png", null, 250, 1.15f, 1, false, 45f, 5d, 219/255f, 218/255f, 136/255f, 227/255f, 84/255f, 232/255f, 0, 1, 3);
	public static final Transformation GOLDEN_MODE = new Transformation("textures/body/frieza.png", "textures/auras/okaqua.png", 55000, 0, 1, true, 45f, 13d, 219/255f, 218/255f, 136/255f, 1f, 0.8f, 0f, 0, 1, 3);
		
	//Bio-Android
	public static final Transformation BIO_BOOST = new Transformation(null, null, 50, 0, 1, false, 45f, 1.5d, 219/255f, 218/255f, 136/255f, 0f, 1f, 68/255f, 0, 1, 3);
	public static final Transformation EVOLUTION = new Transformation("textures/body/cellsemi.png", null, 100, 1f, 1, false, 45f, 2d, 219/255f, 218/255f, 136/255f, 0f, 1f, 68/255f, 1, 3);
	public static final Transformation PERFECTION = new Transformation("textures/body/cellperfect.png", null, 400, 1f, 1, false, 12f, 6d, 219/255f, 218/255f, 136/255f, 0f, 1f, 68/255f, 2);
	public static final Transformation SUPER_PERFECTION = new Transformation("textures/body/cellperfect.png", null, 1200, 1f, 1, false, 12f, 8d, 219/255f, 218/255f, 136/255f, 1f, 0.8f, 0f, 2);
	public static final Transformation PERFECT_GOLDEN_MODE = new Transformation("textures/body/cellperfect.png", "textures/auras/okaqua.png", 55000, 0, 1, true, 45f, 13d, 219/255f, 218/255f, 136/255f, 1f, 0.8f, 0f, 0, 1, 3);
	
	//Majin
	public static final Transformation FIT_MODE = new Transformation(null, null, 50, 0, 1, false, 45f, 1.5d, 219/255f, 218/255f, 136/255f, 0f, 1f, 68/255f, 0, 1, 3);
	public static final Transformation SUPER_MODE = new Transformation("textures/body/majinsuper.png", null, 100, 1f, 1, false, 45f, 2d, 219/255f, 218/255f, 136/255f, 0f, 1f, 68/255f, 1, 3);
	public static final Transformation GOTENKS_RECALL = new Transformation("textures/body/majingotenks.png", null, 400, 1f, 1, false, 12f, 6d, 219/255f, 218/255f, 136/255f, 0f, 1f, 68/255f, 2);
	public static final Transformation GOHAN_RECALL = new Transformation("textures/body/majingohan.png", null, 1200, 1f, 1, false, 12f, 8d, 219/255f, 218/255f, 136/255f, 1f, 0.8f, 0f, 2);
	public static final Transformation PURIFICATION = new Transformation("textures/body/majinkid.png", "textures/auras/okaqua.png", 55000, 0, 1, true, 45f, 13d, 219/255f, 218/255f, 136/255f, 1f, 0.8f, 0f, 0, 1, 3);
		
	//Available to every race
	public static final Transformation ULTRA_INSTINCT = new Transformation(null, "textures/auras/nui1aura.png", 0, 0, 1, true, 5f, 20d, 195/255f, 201/255f, 212/255f, 1f, 1f, 1f, 2);

	/**
	 * A second call would append every race and transformation again, and findIndexFor would still
	 * return the first, lower index of each.
	 */
	public static void init() {
		
		// The setter acts on the already-built constant, so the particles are in place before the
		// transformation is registered or attached to Saiyan.
		SUPER_SAIYAN_BLUE.setParticles(CustomParticle.BLUE);
		
		// Registration order fixes each id: ULTRA_INSTINCT gets 0, HOLDER 1, SUPER_HUMAN 2, and so
		// on down to PURIFICATION at 26. Inserting or moving a line here shifts every id after it.
		registerTransformation(ULTRA_INSTINCT);
		registerTransformation(HOLDER);
		
		registerTransformation(SUPER_HUMAN);
		registerTransformation(POTENTIAL_BOOST);
		registerTransformation(MAX_POWER);
		registerTransformation(MYSTIC);
		
		registerTransformation(SUPER_SAIYAN_RAGE);
		
		registerTransformation(SUPER_SAIYAN);
		registerTransformation(SUPER_SAIYAN_2);
		registerTransformation(SUPER_SAIYAN_3);
		registerTransformation(SUPER_SAIYAN_GOD);
		registerTransformation(SUPER_SAIYAN_BLUE);
		
		registerTransformation(SECOND_FORM);
		registerTransformation(THIRD_FORM);
		registerTransformation(FINAL_FORM);
		registerTransformation(MAX_FINAL_FORM);
		registerTransformation(GOLDEN_MODE);
		
		registerTransformation(BIO_BOOST);
		registerTransformation(EVOLUTION);
		registerTransformation(PERFECTION);
		registerTransformation(SUPER_PERFECTION);
		registerTransformation(PERFECT_GOLDEN_MODE);
		
		// Every transformation constant declared above is registered exactly once; one left out
		// would make findIndexFor return -1 for it.
		registerTransformation(FIT_MODE);
		registerTransformation(SUPER_MODE);
		registerTransformation(GOTENKS_RECALL);
		registerTransformation(GOHAN_RECALL);
		registerTransformation(PURIFICATION);
		
		//Saiyan
		SAIYAN.addTransformation(SUPER_SAIYAN);
		// Transformations are added in the order written, and one instance can belong to several
		// races, as SUPER_SAIYAN and SUPER_SAIYAN_2 do for Saiyan and Half-Saiyan.
		SAIYAN.addTransformation(SUPER_SAIYAN_2);
		SAIYAN.addTransformation(SUPER_SAIYAN_3);
		SAIYAN.addTransformation(SUPER_SAIYAN_GOD);
		SAIYAN.addTransformation(SUPER_SAIYAN_BLUE);
		// All seven races end their list with this same ULTRA_INSTINCT instance.
		SAIYAN.addTransformation(ULTRA_INSTINCT);
		
		//Half-Saiyan
		HALF_SAIYAN.addTransformation(SUPER_SAIYAN);
		HALF_SAIYAN.addTransformation(SUPER_SAIYAN_2);
		HALF_SAIYAN.addTransformation(SUPER_SAIYAN_RAGE);
		HALF_SAIYAN.addTransformation(MYSTIC);
		HALF_SAIYAN.addTransformation(ULTRA_INSTINCT);
		
		//Arcosian
		ARCOSIAN.addTransformation(SECOND_FORM);
		ARCOSIAN.addTransformation(THIRD_FORM);
		ARCOSIAN.addTransformation(FINAL_FORM);
		ARCOSIAN.addTransformation(MAX_FINAL_FORM);
		ARCOSIAN.addTransformation(GOLDEN_MODE);
		ARCOSIAN.addTransformation(ULTRA_INSTINCT);
		
		//Majin
		MAJIN.addTransformation(FIT_MODE);
		MAJIN.addTransformation(SUPER_MODE);
		MAJIN.addTransformation(GOTENKS_RECALL);
		MAJIN.addTransformation(GOHAN_RECALL);
		MAJIN.addTransformation(PURIFICATION);
		MAJIN.addTransformation(ULTRA_INSTINCT);
		
		//Human
		HUMAN.addTransformation(SUPER_HUMAN);
		HUMAN.addTransformation(POTENTIAL_BOOST);
		HUMAN.addTransformation(MAX_POWER);
		HUMAN.addTransformation(MYSTIC);
		HUMAN.addTransformation(ULTRA_INSTINCT);
		
		//Namekian
		NAMEKIAN.addTransformation(HOLDER);
		NAMEKIAN.addTransformation(ULTRA_INSTINCT);
		
		//Bio-Android
		BIO_ANDROID.addTransformation(BIO_BOOST);
		BIO_ANDROID.addTransformation(EVOLUTION);
		BIO_ANDROID.addTransformation(PERFECTION);
		BIO_ANDROID.addTransformation(SUPER_PERFECTION);
		BIO_ANDROID.addTransformation(PERFECT_GOLDEN_MODE);
		BIO_ANDROID.addTransformation(ULTRA_INSTINCT);
		
		//SkillTree Registry
		SAIYAN.setSkillTree(SkillRegistry.SAIYAN);
		HUMAN.setSkillTree(SkillRegistry.HUMAN);
		HALF_SAIYAN.setSkillTree(SkillRegistry.HALF_SAIYAN);
		NAMEKIAN.setSkillTree(SkillRegistry.NAMEKIAN);
		ARCOSIAN.setSkillTree(SkillRegistry.ARCOSIAN);
		MAJIN.setSkillTree(SkillRegistry.MAJIN);
		BIO_ANDROID.setSkillTree(SkillRegistry.BIO_ANDROID);
		
		// Race ids follow this order, not the declaration order: MAJIN is 0, HALF_SAIYAN 1,
		// NAMEKIAN 2, HUMAN 3, SAIYAN 4, ARCOSIAN 5, BIO_ANDROID 6.
		registerRace(MAJIN);
		registerRace(HALF_SAIYAN);
		registerRace(NAMEKIAN);
		registerRace(HUMAN);
		registerRace(SAIYAN);
		registerRace(ARCOSIAN);
		registerRace(BIO_ANDROID);
		
	}
	
	/**
	 * Appends without checking for duplicates, so the new race's id is the list size before the
	 * call.
	 */
	public static void registerRace(Race r) {
		raceMap.add(r);
	}
	
	public static void registerTransformation(Transformation t) {
		transformationMap.add(t);
	}
	
	/**
	 * An out-of-range id, negative ones included, makes ArrayList.get throw
	 * IndexOutOfBoundsException instead of returning null.
	 */
	public static Race getRace(int id) {
		return raceMap.get(id);
	}
	
	/**
	 * A negative id returns null, which matches the -1 that findIndexFor gives for null or
	 * unregistered input; an id at or past the list size still throws.
	 */
	public static Transformation getTransformation(int id) {
		if(id < 0) return null;
		return transformationMap.get(id);
	}
	
	/**
	 * Returns the first index whose entry equals t, or -1 when t is null or absent, so
	 * getTransformation(findIndexFor(t)) yields null in both of those cases.
	 */
	public static int findIndexFor(Transformation t) {
		if(t == null) return -1;
		for(int i = 0; i < transformationMap.size(); i++) {
			if(transformationMap.get(i).equals(t)) return i;
		}
		return -1;
	}
	
	/**
	 * Unlike the transformation version, this has no null check and passes r straight to equals;
	 * it still returns the first matching index or -1.
	 */
	public static int findIndexFor(Race r) {
		for(int i = 0; i < raceMap.size(); i++) {
			if(raceMap.get(i).equals(r)) return i;
		}
		return -1;
	}
}
