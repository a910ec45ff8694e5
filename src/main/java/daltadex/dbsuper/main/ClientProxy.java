package daltadex.dbsuper.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import daltadex.dbsuper.client.ClientQuest;
import daltadex.dbsuper.client.PlayerRenderHandler;
import daltadex.dbsuper.client.gui.GuiManager;
import daltadex.dbsuper.client.gui.RaceSelectGUI;
import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.Skill;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.util.DBSKeyBindings;

/**
 * Client side implementation of Proxy, holding the values shown in the client GUI.
 */
public class ClientProxy implements Proxy {
	/**
	 * Nothing is built here; the stored values are set later through the setters below.
	 */
	public ClientProxy() {
	}

	/**
	 * Every map is keyed by a player's string. getPowerLevel looks up formMap and progMap with the
	 * string it reads from the client player, so keys must be in that form.
	 */
	private HashMap<String, PlayerHair> hairMap = new HashMap<String, PlayerHair>();
	private HashMap<String, Integer> raceMap = new HashMap<String, Integer>();
	private HashMap<String, Integer> formMap = new HashMap<String, Integer>();
	private HashMap<String, Integer> buffMap = new HashMap<String, Integer>();
	private HashMap<String, Integer> progMap = new HashMap<String, Integer>();
	private List<String> chargers = new ArrayList<String>();
	private HashMap<String, Integer> transformed = new HashMap<String, Integer>();
	/**
	 * Public and also returned by getSkillSlots, so changes made through either path reach the
	 * same map.
	 */
	public HashMap<Integer, Integer> skillSlots = new HashMap<Integer, Integer>();
	public LivingEntity locked = null;

	/**
	 * Stays null until setSkills is first called.
	 */
	public List<Skill> skills;
	public int saga = 0;
	/**
	 * Stays null until setQuests is first called.
	 */
	public List<ClientQuest> quests = null;

	// Client GUI values
	int ki = 0;
	int atb = 0;
	/**
	 * Starts at 1 rather than 0, so getMaxKi reports 20 before the first update arrives.
	 */
	int kiMax = 1;
	int hp = 0;
	/**
	 * Starts at 1, so getMaxHP reports 20 before the first update arrives.
	 */
	int hpMax = 1;
	int sta = 0;
	int level = 1;
	int exp = 0;
	int genki = 0;
	int release = 0;
	int currentSkill = 1;
	int str = 1;
	int def = 1;
	int kipow = 1;
	int kidef = 1;

	@Override
	public void init() {

		// Key bindings registered through ClientRegistry join the game's key settings.
		System.out.println("tried client init");

		// Key bindings

		ClientRegistry.registerKeyBinding(DBSKeyBindings.menu);

		ClientRegistry.registerKeyBinding(DBSKeyBindings.transform);

		ClientRegistry.registerKeyBinding(DBSKeyBindings.revert);

		ClientRegistry.registerKeyBinding(DBSKeyBindings.charge);

		ClientRegistry.registerKeyBinding(DBSKeyBindings.skill_adv);

		ClientRegistry.registerKeyBinding(DBSKeyBindings.skill_ret);

		ClientRegistry.registerKeyBinding(DBSKeyBindings.onLockPress);

		ClientRegistry.registerKeyBinding(DBSKeyBindings.useSkill);

		ClientRegistry.registerKeyBinding(DBSKeyBindings.fly);

		ClientRegistry.registerKeyBinding(DBSKeyBindings.quests);

		/// GUI Screens

		GuiManager.registerGui(0, RaceSelectGUI.class);

		// Player render handler

		MinecraftForge.EVENT_BUS.register(new PlayerRenderHandler());

	}

	/**
	 * The live map is returned, not a copy, so callers' edits change the proxy's state directly.
	 */
	@Override
	public HashMap<String, PlayerHair> getHairMap() {
		return hairMap;
	}

	@Override
	public boolean charge() {
		return DBSKeyBindings.charge.func_151470_d();
	}

	@Override
	public HashMap<String, Integer> getRaceMap() {
		return this.raceMap;
	}

	@Override
	public HashMap<String, Integer> getFormMap() {
		return this.formMap;
	}

	@Override
	public HashMap<String, Integer> getProgMap() { return this.progMap; }

	@Override
	public List<String> getChargers() {
		return this.chargers;
	}

	@Override
	public HashMap<String, Integer> getTRFMap() {
		return this.transformed;
	}

	@Override
	// Get player hp
	public int getHp() {
		return this.hp;
	}

	@Override
	// Get max player hp
	public int getMaxHP() {
		// hpMax holds a stat, not a health value. Stat 5 gives 100.
		return this.hpMax * 20;
	}

	@Override
	// Player ki
	public int getKi() {
		return this.ki;
	}

	@Override
	// Player max ki
	public int getMaxKi() {

		// kiMax holds a stat. Stat 3 gives 60.
		return this.kiMax * 20;
	}

	@Override
	// Player level
	public int getLevel() {
		return this.level;
	}

	@Override
	// Player exp
	public int getExp() {
		return this.exp;
	}

	@Override
	// Player stamina
	public int getStamina() {
		return this.sta;
	}

	@Override
	// Player's max ki aura level
	public int getMaxGenki() {

		// With every stat at its default of 1, this is (1 + 1 + 1) * 2 = 6.
		return (this.def + this.kidef + this.kipow) * 2;
	}

	@Override
	// Get player max stamina
	public int getMaxStamina() {
		// With the defaults hpMax 1 and def 1, this is (1 + 1) * 10 = 20.
		return (this.hpMax + this.def) * 10;
	}

	@Override
	// Get player's current ki aura level
	public int getGenki() {
		return this.genki;
	}

	@Override
	// Get player's release percent
	public int getPowerOutput() {
		return this.release;
	}

	@Override
	// Get player's power level
	public int getPowerLevel() {

		double mult = 1.0D;
		String s = Minecraft.func_71410_x().field_71439_g.func_200200_C_().getString();

		// The form's multiplier applies only once progress reaches 100 and the form id resolves to
		// a transformation. Otherwise mult stays 1.0.
		if (formMap.containsKey(s) && progMap.containsKey(s) && RaceRegistry.getTransformation(formMap.get(s)) != null && progMap.get(s) >= 100) {
			mult = RaceRegistry.getTransformation(formMap.get(s)).getBPMultiplier();
		}

		// release / 2 is integer division, so release 1 gives 0 and 51 gives 25. With all six
		// stats at 1, release 50 and mult 1.0, this is 6 * 25 = 150. The cast drops any fraction
		// left after the multiplier.
		return (int) ((this.hpMax + this.str + this.def + this.kidef + this.kipow + this.kiMax) * (this.release / 2) * mult);

	}

	@Override
	// Get selected skill
	public int getCurrentSkill() {
		return currentSkill;
	}

	@Override
	// Move the selected skill up or down
	public void moveSkill(int x) {
		// x is added as given with no bounds, so currentSkill can go below 1 or past the skill
		// list.
		this.currentSkill += x;
	}

	@Override
	// Get current skillbar
	public HashMap<Integer, Integer> getSkillSlots() {
		return skillSlots;
	}

	@Override
	// Set player's hp
	public void setHp(int x) {
		this.hp = x;
	}

	@Override
	// Set player's hp stat
	public void setMaxHP(int x) {
		this.hpMax = x;
	}

	@Override
	// Set player's ki
	public void setKi(int x) {
		this.ki = x;
	}

	@Override
	// Set player's ki stat
	public void setMaxKi(int x) {
		this.kiMax = x;
	}

	@Override
	// Set the player's level
	public void setLevel(int x) {
		this.level = x;
	}

	@Override
	// Set the player's exp
	public void setExp(int x) {
		this.exp = x;
	}

	@Override
	// Set the player's stamina
	public void setStamina(int x) {
		this.sta = x;
	}

	@Override
	// Set the player's ki aura level
	public void setGenki(int x) {
		this.genki = x;
	}

	@Override
	// Set the player's power level percent
	public void setPowerOutput(int x) {
		this.release = x;
	}

	@Override
	// Set player's str stat
	public void setStrength(int x) {
		this.str = x;
	}

	@Override
	// Set player's ki power stat
	public void setKiPower(int x) {
		this.kipow = x;
	}

	@Override
	// Set player's ki defense stat
	public void setKiDefense(int x) {
		this.kidef = x;
	}

	@Override
	// Set player's def stat
	public void setDefense(int x) {
		this.def = x;
	}

	@Override
	// Get player's attribute points
	public int getAttributePoints() {
		return this.atb;
	}

	@Override
	// Set player's attribute points
	public void setAttributePoints(int x) {
		this.atb = x;
	}

	@Override
	// Get player's str stat
	public int getStrength() {
		return this.str;
	}

	@Override
	// Get player's def stat
	public int getDefense() {
		return this.def;
	}

	@Override
	// Get player's hp stat
	public int getHPStat() {
		return this.hpMax;
	}

	@Override
	// Get player's ki power stat
	public int getKiPower() {
		return this.kipow;
	}

	@Override
	// Get player's ki defense stat
	public int getKiDefense() {
		return this.kidef;
	}

	@Override
	// Get client player's ki stat
	public int getKiStat() {
		return this.kiMax;
	}

	@Override
	// Get client player's locked enemy
	public LivingEntity getLockedEntity() {
		return this.locked;
	}

	@Override
	// Set client player's locked enemy
	public void setLockedEntity(LivingEntity e) {
		this.locked = e;
	}

	@Override
	// Get client player's skills
	public java.util.List<Skill> getSkills() {
		return this.skills;
	}

	@Override
	// Set client skills
	public void setSkills(int[] sks) {
		// A new list replaces the old one on every call. Ids keep their array order and duplicates
		// are kept. An empty array gives an empty list, not null.
		this.skills = new ArrayList<Skill>();
		for (int i : sks) {
			// Each entry is whatever SkillRegistry returns for that id.
			this.skills.add(SkillRegistry.getSkill(i));
		}
	}

	@Override
	public void preInit() {

	}

	@Override
	// Get buff map
	public HashMap<String, Integer> getBuffMap() {
		return buffMap;
	}

	@Override
	// Get client's current saga
	public int getSagaPosition() {
		return saga;
	}

	@Override
	// Set the client's current saga
	public void setSaga(int x) {
		this.saga = x;
	}

	@Override
	// Set the clients quests
	public void setQuests(List<ClientQuest> qt) {
		// The given list is stored as it is, and getQuests returns that same reference.
		quests = qt;
	}

	@Override
	// Get the clients quest
	public List<ClientQuest> getQuests() {
		return quests;
	}

}
