/*
 * Fills the Proxy contract for a dedicated server with inert results: every getter returns 0, null
 * or a new empty collection, and every setter, as well as moveSkill, ignores its argument. Because
 * the collections are created per call, anything a caller adds to them is dropped, and two calls
 * never return the same object.
 */
package daltadex.dbsuper.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.entity.LivingEntity;

import daltadex.dbsuper.client.ClientQuest;
import daltadex.dbsuper.common.Skill;

/**
 * Dedicated server implementation of Proxy: a server shows no GUI, so it registers nothing and holds no client values.
 */
public class ServerProxy implements Proxy {

	/**
	 * Does nothing; preInit below is empty as well.
	 */
	@Override
	public void init() {
	}

	@Override
	public void preInit() {
	}

	/**
	 * A fresh map on each call, so a put into it, such as a hair style keyed by name, is not kept.
	 */
	@Override
	public HashMap<String, PlayerHair> getHairMap() {
		return new HashMap<String, PlayerHair>();
	}

	/**
	 * Always false on this side.
	 */
	@Override
	public boolean charge() {
		return false;
	}

	@Override
	public HashMap<String, Integer> getRaceMap() {
		return new HashMap<String, Integer>();
	}

	@Override
	public HashMap<String, Integer> getFormMap() {
		return new HashMap<String, Integer>();
	}

	@Override
	public HashMap<String, Integer> getProgMap() {
		return new HashMap<String, Integer>();
	}

	@Override
	public HashMap<String, Integer> getTRFMap() {
		return new HashMap<String, Integer>();
	}

	@Override
	public HashMap<String, Integer> getBuffMap() {
		return new HashMap<String, Integer>();
	}

	/**
	 * A new empty list each call, so callers iterating it do nothing.
	 */
	@Override
	public List<String> getChargers() {
		return new ArrayList<String>();
	}

	/**
	 * Zero, as for every numeric getter in this class; no stat is tracked on this side.
	 */
	@Override
	public int getHp() {
		return 0;
	}

	@Override
	public int getMaxHP() {
		return 0;
	}

	@Override
	public int getKi() {
		return 0;
	}

	@Override
	public int getMaxKi() {
		return 0;
	}

	@Override
	public int getLevel() {
		return 0;
	}

	@Override
	public int getExp() {
		return 0;
	}

	@Override
	public int getStamina() {
		return 0;
	}

	@Override
	public int getMaxGenki() {
		return 0;
	}

	@Override
	public int getMaxStamina() {
		return 0;
	}

	@Override
	public int getGenki() {
		return 0;
	}

	@Override
	public int getPowerOutput() {
		return 0;
	}

	@Override
	public int getPowerLevel() {
		return 0;
	}

	@Override
	public int getCurrentSkill() {
		return 0;
	}

	/**
	 * The move is ignored, and getCurrentSkill stays 0.
	 */
	@Override
	public void moveSkill(int x) {
	}

	/**
	 * A fresh empty slot map per call.
	 */
	@Override
	public HashMap<Integer, Integer> getSkillSlots() {
		return new HashMap<Integer, Integer>();
	}

	/**
	 * Discarded, so getHp keeps returning 0; the same holds for every setter below.
	 */
	@Override
	public void setHp(int x) {
	}

	@Override
	public void setMaxHP(int x) {
	}

	@Override
	public void setKi(int x) {
	}

	@Override
	public void setMaxKi(int x) {
	}

	@Override
	public void setLevel(int x) {
	}

	@Override
	public void setExp(int x) {
	}

	@Override
	public void setStamina(int x) {
	}

	@Override
	public void setGenki(int x) {
	}

	@Override
	public void setPowerOutput(int x) {
	}

	@Override
	public void setStrength(int x) {
	}

	@Override
	public void setKiPower(int x) {
	}

	@Override
	public void setKiDefense(int x) {
	}

	@Override
	public void setDefense(int x) {
	}

	@Override
	public int getAttributePoints() {
		return 0;
	}

	@Override
	public void setAttributePoints(int x) {
	}

	@Override
	public int getStrength() {
		return 0;
	}

	@Override
	public int getDefense() {
		return 0;
	}

	@Override
	public int getHPStat() {
		return 0;
	}

	@Override
	public int getKiPower() {
		return 0;
	}

	@Override
	public int getKiDefense() {
		return 0;
	}

	@Override
	public int getKiStat() {
		return 0;
	}

	@Override
	public LivingEntity getLockedEntity() {
		// No entity is ever locked on this side, so callers get null.
		return null;
	}

	/**
	 * The argument is not stored, so getLockedEntity still returns null afterwards.
	 */
	@Override
	public void setLockedEntity(LivingEntity e) {
	}

	@Override
	public List<Skill> getSkills() {
		return new ArrayList<Skill>();
	}

	/**
	 * Skill ids are dropped, and getSkills keeps returning an empty list.
	 */
	@Override
	public void setSkills(int[] sks) {
	}

	@Override
	public int getSagaPosition() {
		return 0;
	}

	@Override
	public void setSaga(int x) {
	}

	/**
	 * The list is not kept; getQuests returns a new empty list.
	 */
	@Override
	public void setQuests(List<ClientQuest> qt) {
	}

	@Override
	public List<ClientQuest> getQuests() {
		return new ArrayList<ClientQuest>();
	}
}
