/*
 * Declares the per-side store that the networking code writes into. On the client, packet handlers
 * call the setters: PacketUpdateStats feeds the stat setters, PacketSendSkills feeds setSkills and
 * PacketDownloadQuests feeds setQuests, while PacketSendHair puts styles into getHairMap.
 */
package daltadex.dbsuper.main;

import java.util.HashMap;
import java.util.List;

import net.minecraft.entity.LivingEntity;

import daltadex.dbsuper.client.ClientQuest;
import daltadex.dbsuper.common.Skill;

/**
 * The side's view of the values shown in the client GUI: ClientProxy on a client, ServerProxy on a dedicated server.
 */
public interface Proxy {

	void init();

	void preInit();

	/**
	 * Keyed by player display name, as PacketSendHair writes it; a later style for the same name
	 * replaces the earlier one.
	 */
	HashMap<String, PlayerHair> getHairMap();

	boolean charge();

	HashMap<String, Integer> getRaceMap();

	HashMap<String, Integer> getFormMap();

	HashMap<String, Integer> getProgMap();

	HashMap<String, Integer> getTRFMap();

	HashMap<String, Integer> getBuffMap();

	List<String> getChargers();

	int getHp();

	int getMaxHP();

	int getKi();

	int getMaxKi();

	int getLevel();

	int getExp();

	int getStamina();

	int getMaxGenki();

	int getMaxStamina();

	int getGenki();

	int getPowerOutput();

	int getPowerLevel();

	int getCurrentSkill();

	void moveSkill(int x);

	HashMap<Integer, Integer> getSkillSlots();

	void setHp(int x);

	/**
	 * PacketUpdateStats passes its hpStat field here and its kiStat field to setMaxKi.
	 */
	void setMaxHP(int x);

	void setKi(int x);

	void setMaxKi(int x);

	void setLevel(int x);

	void setExp(int x);

	void setStamina(int x);

	void setGenki(int x);

	/**
	 * Receives the release value from PacketUpdateStats.
	 */
	void setPowerOutput(int x);

	void setStrength(int x);

	void setKiPower(int x);

	void setKiDefense(int x);

	void setDefense(int x);

	/**
	 * Set from the atb field of PacketUpdateStats; PacketLearnSkill spends these points on the
	 * server side.
	 */
	int getAttributePoints();

	void setAttributePoints(int x);

	int getStrength();

	int getDefense();

	int getHPStat();

	int getKiPower();

	int getKiDefense();

	int getKiStat();

	LivingEntity getLockedEntity();

	void setLockedEntity(LivingEntity e);

	List<Skill> getSkills();

	/**
	 * Takes skill ids as the server sends them in PacketSendSkills, either after a request or
	 * after a successful PacketLearnSkill.
	 */
	void setSkills(int[] sks);

	int getSagaPosition();

	void setSaga(int x);

	/**
	 * Replaces the client's quest list with the one decoded from PacketDownloadQuests.
	 */
	void setQuests(List<ClientQuest> qt);

	List<ClientQuest> getQuests();

}
