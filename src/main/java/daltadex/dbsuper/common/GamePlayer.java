/*
 * Holds one player's server-side progression: race, transformation, buff, stats, skills,
 * permissions and quests, loaded from and written back to a "dbsuper" compound in the player's
 * persistent data. The constructor seeds that compound with defaults the first time it is missing,
 * reads it into fields, then calls save so the stored compound matches the fields. Gameplay code
 * changes state through the add and set methods, which clamp pools against maxima derived from
 * stat fields (hpmax*20, kimax*20, (hpmax+def)*10, (def+kidef+kipow)*2). tick regenerates stamina
 * and genki, drains ki for an active form and advances travel and level quest tasks. Changes
 * persist only when save runs again.
 */
package daltadex.dbsuper.common;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;

import daltadex.dbsuper.main.PlayerHair;
import daltadex.dbsuper.quests.Quest;
import daltadex.dbsuper.quests.QuestFailCondition;
import daltadex.dbsuper.quests.QuestTask;
import daltadex.dbsuper.quests.starterpack.saiyansaga.QuestFindRaditz;
import daltadex.dbsuper.quests.tasks.QuestTaskLevel;
import daltadex.dbsuper.quests.tasks.QuestTaskTravel;
import daltadex.dbsuper.quests.tasks.QuestTaskTravelBiome;
import daltadex.dbsuper.serverutils.IChunkOwner;
import daltadex.dbsuper.serverutils.QuestManager;

public class GamePlayer implements IChunkOwner
{
	final public MinecraftServer server;
	/**
	 * UUID of the owning player, used as the PlayerManager key, to look up the live player for
	 * messages and quest checks, and as the chunk owner ID.
	 */
	UUID holder;
	PlayerHair ph;
	Race race = RaceRegistry.HUMAN;
	Transformation form = null;
	Buff buff = null;
	boolean setup;
	String name;
	/*
	 * Keys:
	 * 
	 * level
	 * exp (for level up purposes)
	 * 
	 * release (percentage of power released)
	 * hpmax (hp stat)
	 * hp (current hp)
	 * kimax (KI stat)
	 * ki (current KI)
	 * str (strength)
	 * def (defense)
	 * kipow (KI offense)
	 * kidef (KI defense)
	 */

	int hColor = Color.BLACK.getRGB();
	int aColor = Color.WHITE.getRGB();

	/**
	 * hpmax and kimax are stat values that getMaxHp and getMaxKi scale by 20, while hp, ki, sta
	 * and genki are current pools clamped by the add methods.
	 */
	int level, genki, exp, release, atb, hp, ki, sta, hpmax, str, def, kipow, kidef, kimax;
	
	/**
	 * Neither loaded nor saved here, so it starts at 0 for each new instance.
	 */
	int prog = 0;

	List<Skill> unlockedSkills = new ArrayList<>();
	List<String> perms = new ArrayList<>();

	/**
	 * Runtime-only combo target, never written to the compound.
	 */
	LivingEntity combo = null;

	List<Quest> quests = new ArrayList<>();

	/**
	 * Persisted under the key "respawn" and true for new players.
	 */
	boolean canRevive = true;

	public GamePlayer(ServerPlayerEntity player)
	{
		this.name = player.func_200200_C_().getString();
		CompoundNBT tag = player.getPersistentData();
		this.server = player.func_184102_h();
		this.holder = player.func_110124_au();

		// First time this player is seen: a full default compound is built from the HUMAN race
		// stats, with hp and ki pools at stat times 20, and the starting quest is queued in
		// memory.
		if(tag.func_74781_a("dbsuper") == null)
		{
			this.setup = false;

			this.ph = new PlayerHair();
			tag.func_218657_a("dbsuper", new CompoundNBT());
			tag.func_74775_l("dbsuper").func_74778_a("userHair", this.ph.compile());
			tag.func_74775_l("dbsuper").func_74768_a("race", 3);
			tag.func_74775_l("dbsuper").func_74768_a("state", -1);
			tag.func_74775_l("dbsuper").func_74768_a("buff", -1);
			tag.func_74775_l("dbsuper").func_74768_a("level", 1);
			tag.func_74775_l("dbsuper").func_74768_a("exp", 0);
			tag.func_74775_l("dbsuper").func_74768_a("release", 0);
			tag.func_74775_l("dbsuper").func_74768_a("atb", 0);
			tag.func_74775_l("dbsuper").func_74768_a("hp", RaceRegistry.HUMAN.hp * 20);
			tag.func_74775_l("dbsuper").func_74768_a("ki", RaceRegistry.HUMAN.kimax * 20);
			tag.func_74775_l("dbsuper").func_74768_a("sta", 10);
			tag.func_74775_l("dbsuper").func_74768_a("genki", 0);
			tag.func_74775_l("dbsuper").func_74757_a("setup", false);
			tag.func_74775_l("dbsuper").func_74757_a("respawn", true);
			tag.func_74775_l("dbsuper").func_74768_a("hpmax", RaceRegistry.HUMAN.hp);
			tag.func_74775_l("dbsuper").func_74768_a("str", RaceRegistry.HUMAN.str);
			tag.func_74775_l("dbsuper").func_74768_a("def", RaceRegistry.HUMAN.def);
			tag.func_74775_l("dbsuper").func_74768_a("kipow", RaceRegistry.HUMAN.kipow);
			tag.func_74775_l("dbsuper").func_74768_a("kidef", RaceRegistry.HUMAN.kidef);
			tag.func_74775_l("dbsuper").func_74768_a("kimax", RaceRegistry.HUMAN.kimax);
			tag.func_74775_l("dbsuper").func_74783_a("skills", new int[]{});
			tag.func_74775_l("dbsuper").func_218657_a("perms", new CompoundNBT());
			tag.func_74775_l("dbsuper").func_218657_a("quests", new CompoundNBT());
			quests.add(new QuestFindRaditz(this));
		}
		// Not an else: once the block above has created the compound this check also passes, so a
		// new player's fields are read back from the defaults just written.
		if(tag.func_74781_a("dbsuper") != null)
		{
			this.ph = new PlayerHair(tag.func_74775_l("dbsuper").func_74779_i("userHair"));
			this.race = RaceRegistry.getRace(tag.func_74775_l("dbsuper").func_74762_e("race"));

			// a negative state means no transformation
			if(tag.func_74775_l("dbsuper").func_74762_e("state") > -1)
			{
				this.form = RaceRegistry.getTransformation(tag.func_74775_l("dbsuper").func_74762_e("state"));
			} else
			{
				this.form = null;
			}

			// Buffs follow the same rule as states: -1 means none.
			if(tag.func_74775_l("dbsuper").func_74762_e("buff") > -1)
			{
				this.buff = SkillRegistry.getBuff(tag.func_74775_l("dbsuper").func_74762_e("buff"));
			}else
			{
				this.buff = null;
			}

			this.level = tag.func_74775_l("dbsuper").func_74762_e("level");
			this.exp = tag.func_74775_l("dbsuper").func_74762_e("exp");
			this.release = tag.func_74775_l("dbsuper").func_74762_e("release");
			this.atb = tag.func_74775_l("dbsuper").func_74762_e("atb");
			this.hp = tag.func_74775_l("dbsuper").func_74762_e("hp");
			this.ki = tag.func_74775_l("dbsuper").func_74762_e("ki");
			this.sta = tag.func_74775_l("dbsuper").func_74762_e("sta");
			this.hpmax = tag.func_74775_l("dbsuper").func_74762_e("hpmax");
			this.str = tag.func_74775_l("dbsuper").func_74762_e("str");
			this.def = tag.func_74775_l("dbsuper").func_74762_e("def");
			this.kipow = tag.func_74775_l("dbsuper").func_74762_e("kipow");
			this.kidef = tag.func_74775_l("dbsuper").func_74762_e("kidef");
			this.kimax = tag.func_74775_l("dbsuper").func_74762_e("kimax");
			this.genki = tag.func_74775_l("dbsuper").func_74762_e("genki");
			this.setup = tag.func_74775_l("dbsuper").func_74767_n("setup");
			this.canRevive = tag.func_74775_l("dbsuper").func_74767_n("respawn");
			// Skills are stored as registry indices and mapped back to Skill objects in stored
			// order.
			for(int i : tag.func_74775_l("dbsuper").func_74759_k("skills"))
			{
				unlockedSkills.add(SkillRegistry.getSkill(i));
			}
			// Permissions are the key set of the perms compound, and their values are ignored on
			// load.
			for(String s : tag.func_74775_l("dbsuper").func_74775_l("perms").func_150296_c())
			{
				perms.add(s);
			}
			// Each key is a save ID handed to QuestManager to rebuild the quest, which then
			// restores its own progress from the nested compound.
			for(String s : tag.func_74775_l("dbsuper").func_74775_l("quests").func_150296_c())
			{
				Quest q = QuestManager.getQuest(s, this);
				q.loadQuestData(tag.func_74775_l("dbsuper").func_74775_l("quests").func_74775_l(s));
				quests.add(q);
			}

		}
		// Writing straight back makes the stored compound exactly what save emits and persists the
		// starting quest for a new player. save also fails any quest with a PLAYER_DISCONNECT
		// condition at this point.
		save(player);
	}
	
	public String getName()
	{
		return this.name;
	}
	
	/**
	 * Quest shown as a cinematic. save re-adds it to the quest list so that it gets persisted.
	 */
	Quest currentCinimatic = null;
	
	public Quest getCinimatic()
	{
		return this.currentCinimatic;
	}
	
	public void setCinimatic(Quest q)
	{
		this.currentCinimatic = q;
	}
	
			
	/**
	 * Order matches unlockedSkills, so the constructor restores the same order.
	 */
	public int[] skills()
	{
		if(unlockedSkills.size() == 0)
		{
			return new int[]{};
		}
		int ids[] = new int[unlockedSkills.size()];
		for(int i = 0; i < unlockedSkills.size(); i++)
		{
			ids[i] = SkillRegistry.findIndexFor(unlockedSkills.get(i));
		}
		return ids;
	}

	/**
	 * Rebuilds the whole compound from fields and replaces the stored one, so any key not written
	 * here is dropped.
	 */
	public void save(PlayerEntity player)
	{
		// Quests are failed before serialization so that their failed state is what gets saved.
		for(Quest q : this.quests)
		{
			if(q.getFailConditions().contains(QuestFailCondition.PLAYER_DISCONNECT))
			{
				q.failQuest();
			}
		}
		if(this.currentCinimatic != null)
		{
			// startQuest ignores it if a quest of the same class is already listed.
			startQuest(this.currentCinimatic);
		}
		CompoundNBT tag = new CompoundNBT();

		tag.func_74778_a("userHair", this.ph.compile());
		tag.func_74768_a("race", RaceRegistry.findIndexFor(this.race));
		tag.func_74768_a("state", RaceRegistry.findIndexFor(this.form));
		tag.func_74768_a("buff", SkillRegistry.findIndexFor(this.buff));
		tag.func_74768_a("level", this.level);
		tag.func_74768_a("exp", this.exp);
		tag.func_74768_a("release", this.release);
		tag.func_74768_a("atb", this.atb);
		tag.func_74768_a("hp", this.hp);
		tag.func_74768_a("ki", this.ki);
		tag.func_74768_a("sta", this.sta);
		tag.func_74768_a("genki", this.genki);
		tag.func_74757_a("setup", setup);

		
		tag.func_74768_a("hpmax", hpmax);
		tag.func_74768_a("str", str);
		tag.func_74768_a("def", def);
		tag.func_74768_a("kipow", kipow);
		tag.func_74768_a("kidef", kidef);
		tag.func_74768_a("kimax", kimax);
		tag.func_74783_a("skills", this.skills());
		tag.func_218657_a("perms", new CompoundNBT());
		tag.func_218657_a("quests", new CompoundNBT());
		// Permissions become true flags keyed by name, so duplicate entries collapse to one key.
		for(String s : perms)
		{
			tag.func_74775_l("perms").func_74757_a(s, true);
		}
		
		for(Quest q : quests)
		{
			// Quests are keyed by getSaveID, so two quests with the same save ID end up under one
			// key.
			tag.func_74775_l("quests").func_218657_a(q.getSaveID(), q.saveQuestData());
		}
		
		tag.func_74757_a("respawn", canRevive);
		player.getPersistentData().func_218657_a("dbsuper", tag);
	}

	public PlayerHair getHairStyle()
	{
		return this.ph;
	}

	/**
	 * Product of the form and buff multipliers, or 1 when neither is set. For example, form 2.0
	 * with buff 1.5 gives 3.0.
	 */
	public double getMultiplier()
	{
		double mult = 1;
		if(this.form != null)
		{
			mult *= this.form.getMultiplier();
		}
		if(this.buff != null)
		{
			mult *= this.buff.getMultiplier();
		}
		return mult;
	}
	
	public List<Quest> getQuests()
	{
		return this.quests;
	}
	
	/**
	 * Allows at most one quest per concrete class; a second instance of a listed class is ignored.
	 */
	public void startQuest(Quest q)
	{
		for(Quest aq : this.quests)
		{
			if(aq.getClass() == q.getClass())
			{
				return;
			}
		}
		this.quests.add(q);
	}
	
	/**
	 * Removes the first quest of q's class, not necessarily q itself. Returning right after the
	 * removal stops iteration over the modified list.
	 */
	public void removeQuest(Quest q)
	{
		for(Quest qt : this.quests)
		{
			if(qt.getClass() == q.getClass())
			{
				this.quests.remove(qt);
				return;
			}
		}
	}

	public boolean isSetupComplete()
	{
		return this.setup;
	}

	public void setBuff(Buff buff)
	{
		this.buff = buff;
	}

	public Buff getBuff()
	{
		return this.buff;
	}

	public void setCanRevive(boolean v)
	{
		this.canRevive = v;
	}

	public boolean canRespawn()
	{
		return this.canRevive;
	}

	public void sendMessage(String message)
	{
		// Resolves the player by UUID on every call instead of holding a reference.
		this.server.func_184103_al().func_177451_a(this.holder).func_145747_a(new StringTextComponent(message));
	}

	/**
	 * Exp carries over: each pass subtracts the threshold level*60, raises level by one and grants
	 * 3 attribute points. Example: level 1, exp 0, addExp(130) gives 130 > 60, so exp becomes 70
	 * and level 2; 70 > 120 fails, so there is one level up. Exp exactly equal to the threshold
	 * does not level.
	 */
	public void addExp(int amount)
	{
		this.exp += amount;
		while (this.exp > this.level * 60)
		{
			this.exp -= (this.level * 60);
			this.level++;
			this.server.func_184103_al().func_177451_a(this.holder).func_145747_a(new StringTextComponent(GamePlayer.ChatFormatting.DARK_AQUA + "LEVEL UP! " + GamePlayer.ChatFormatting.GOLD + "Your level increased to " + this.level));
			// The += 3 sits inside the message: the old atb is concatenated before the increment,
			// so the line shows the old points, then the new.
			this.server.func_184103_al().func_177451_a(this.holder).func_145747_a(new StringTextComponent(GamePlayer.ChatFormatting.AQUA + "Attribute Points: " + GamePlayer.ChatFormatting.YELLOW + this.atb + ChatFormatting.GREEN + " >>> " + GamePlayer.ChatFormatting.YELLOW + (this.atb += 3)));
			// After the increment, (level-1)*60 is the previous threshold, shown before the new
			// one.
			this.server.func_184103_al().func_177451_a(this.holder).func_145747_a(new StringTextComponent(GamePlayer.ChatFormatting.AQUA + "Exp Requirement: " + GamePlayer.ChatFormatting.YELLOW + ((this.level - 1) * 60) + ChatFormatting.GREEN + " >>> " + GamePlayer.ChatFormatting.YELLOW + (this.level * 60)));

		}
	}

	public void completeSetup()
	{
		this.setup = true;
	}

	public List<Skill> getUnlockedSkills()
	{
		return this.unlockedSkills;
	}

	public void addSkill(Skill s)
	{
		this.unlockedSkills.add(s);
	}

	public Race getRace()
	{
		return this.race;
	}

	/**
	 * Base stat times getMultiplier, truncated to int. For example, str 10 with multiplier 3.0
	 * gives 30; the defense and ki getters work the same way.
	 */
	public int getStrength()
	{
		return (int) (this.str * this.getMultiplier());
	}
	
	public int getBaseStrength()
	{
		return this.str;
	}
	
	public int getBaseDefense()
	{
		return this.def;
	}
	
	public int getBaseKiPower()
	{
		return this.kipow;
	}
	
	public int getBaseKiDefense()
	{
		return this.kidef;
	}

	public LivingEntity getComboTarget()
	{
		return this.combo;
	}
	
	

	/**
	 * Scales base strength by the release percentage without the form or buff multiplier. For
	 * example, str 20 at release 50 gives 10.0.
	 */
	public double getDamage()
	{
		double dam = str;
		double rl = this.release;
		rl /= 100;
		return (dam * rl);
	}

	public void setComboTarget(LivingEntity entity)
	{
		this.combo = entity;
	}

	public int getHpStat()
	{
		return this.hpmax;
	}

	/**
	 * A stat of 5 gives a pool maximum of 100; getMaxKi scales kimax the same way.
	 */
	public int getMaxHp()
	{
		return this.hpmax * 20;
	}
	
	public int getGenki() 
	{
		return this.genki;
	}

	public int getKiStat()
	{
		return this.kimax;
	}

	public int getMaxKi()
	{
		return this.kimax * 20;
	}

	public int getRelease()
	{
		return this.release;
	}
	
	public double getReleaseRatio()
	{
		return ((double)this.release)/100;
	}

	public int getDefense()
	{
		return (int) (this.def * this.getMultiplier());
	}

	public int getKiPower()
	{
		return (int) (this.kipow * this.getMultiplier());
	}

	public int getKiDefense()
	{
		return (int) (this.kidef * this.getMultiplier());
	}

	public int getAttributePoints()
	{
		return this.atb;
	}

	public int getLevel()
	{
		return this.level;
	}

	public int getStamina()
	{
		return this.sta;
	}
	
	public List<String> getPermissions() 
	{
		return this.perms;
	}
	
	public void addPermission(String perm) 
	{
		this.perms.add(perm);
	}
	
	public void removePermission(String perm) 
	{
		this.perms.remove(perm);
	}
	
	public int getHp()
	{
		return this.hp;
	}
	
	/**
	 * For example, def 4, kidef 3 and kipow 5 give a cap of 24.
	 */
	public int getMaxGenki() 
	{
		return (this.def + this.kidef + this.kipow) * 2;
	}

	public int getKi()
	{
		return this.ki;
	}

	/**
	 * For example, hpmax 5 and def 4 give 90.
	 */
	public int getMaxStamina()
	{
		return (this.hpmax + this.def) * 10;
	}

	public int getExp()
	{
		return this.exp;
	}

	public int getLevelupExp()
	{
		return this.level * 60;
	}
	
	public int getProg() 
	{
		return this.prog;
	}
	
	public void setProg(int p) 
	{
		this.prog = p;
	}

	public Transformation getForm()
	{
		return this.form;
	}

	public void addAttributePoints(int amount)
	{
		this.atb += amount;
	}

	public void setHairStyle(PlayerHair ph)
	{
		this.ph = ph;
	}

	/**
	 * Clamps ki to [0, getMaxKi()]. At or below a twelfth of the maximum (integer division), each
	 * call drains 3 genki. For example, kimax 10 gives max 200 and threshold 16.
	 */
	public void addKi(int amount)
	{
		this.ki += amount;
		this.ki = Math.min(this.ki, this.getMaxKi());
		this.ki = Math.max(this.ki, 0);
		if(this.ki <= this.getMaxKi() / 12)
		{
			this.depGenki(3);
		}
	}
	
	/**
	 * Only capped above by getMaxGenki; depGenki supplies the floor at 0.
	 */
	public void addGenki(int amount)
	{
		this.genki += amount;
		this.genki = Math.min(this.genki , this.getMaxGenki());
	}
	
	public void depGenki(int amount) 
	{
		this.genki -= amount;
		this.genki = Math.max(genki, 0);
	}

	/**
	 * Same clamp-and-drain pattern as addKi, draining 1 genki when stamina is at or below a
	 * twelfth of getMaxStamina.
	 */
	public void addStamina(int amount)
	{
		this.sta += amount;
		this.sta = Math.min(this.sta, this.getMaxStamina());
		this.sta = Math.max(this.sta, 0);
		if(this.sta <= this.getMaxStamina() / 12)
		{
			this.depGenki(1);
		}
	}

	/**
	 * Resets every stat to the new race's bases and refills the pools. Each pool is set after the
	 * stats its maximum reads, e.g. sta after hpmax and def. Setting the current race again keeps
	 * current values.
	 */
	public void setRace(Race race)
	{
		if(this.race == race)
		{
			return;
		}
		this.race = race;

		this.hpmax = race.hp;
		this.hp = this.getMaxHp();
		this.str = race.str;
		this.def = race.def;
		this.sta = this.getMaxStamina();
		this.kipow = race.kipow;
		this.kidef = race.kidef;
		this.kimax = race.kimax;
		this.ki = this.getMaxKi();
	}

	/**
	 * Capped only above, at getMaxHp.
	 */
	public void addHP(int amount)
	{
		this.hp += amount;
		this.hp = Math.min(hp, this.getMaxHp());
	}

	public void setRelease(int amt)
	{
		this.release = amt;
	}

	/**
	 * Raises release by 1 per call, up to min(kipow, 100). For example, kipow 40 stops at 40.
	 */
	public void release()
	{
		if(this.release < Math.min(this.kipow, 100))
		{
			this.release++;
		}
	}

	public void setStrength(int x)
	{
		this.str = x;
	}

	public void setDefense(int x)
	{
		this.def = x;
	}

	public void setHPStat(int x)
	{
		this.hpmax = x;
	}

	public void setKiPower(int x)
	{
		this.kipow = x;
	}

	public void setKiDefense(int x)
	{
		this.kidef = x;
	}

	public void setKiStat(int x)
	{
		this.kimax = x;
	}

	public void setAttributePoints(int x)
	{
		this.atb = x;
	}
	
	public void setForm(Transformation form)
	{
		this.form = form;
	}

	/**
	 * Each constant holds a code character, a flag and a prefix of '§' plus that character.
	 * toString returns the prefix, so concatenating a constant into a chat string inserts its
	 * formatting code.
	 */
	public enum ChatFormatting
	{
		BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), OBFUSCATED('k', true), BOLD('l', true), STRIKETHROUGH('m', true), UNDERLINE('n', true), ITALIC('o', true), RESET('r');

		private static final Pattern field_225046_y = Pattern.compile("(?i)§[0-9A-FK-OR]");
		private final char field_225047_z;
		private final boolean field_225042_A;
		private final String field_225043_B;

		private ChatFormatting(char p_i51781_3_)
		{
			this(p_i51781_3_, false);
		}

		private ChatFormatting(char p_i51782_3_, boolean p_i51782_4_)
		{
			this.field_225047_z = p_i51782_3_;
			this.field_225042_A = p_i51782_4_;
			this.field_225043_B = "§" + p_i51782_3_;
		}

		public char func_225041_a()
		{
			return this.field_225047_z;
		}

		/**
		 * Lower-case constant name; DARK_AQUA gives dark_aqua.
		 */
		public String func_225038_b()
		{
			return this.name().toLowerCase(Locale.ROOT);
		}

		@Override
		public String toString()
		{
			return this.field_225043_B;
		}
	}

	/**
	 * Regenerates 1 stamina and 1 genki, then drains ki by the form's multiplier truncated to int;
	 * a multiplier of 2.5 drains 2.
	 */
	public void tick()
	{
		this.addStamina(1);
		this.addGenki(1);
		if(this.form != null)
		{
			this.addKi((int)(-1 * this.form.getMultiplier()));
		}
		// Runs after regen and drain, dropping the form once genki is at or below a twelfth of its
		// cap. A form cleared here skips the extra drain below.
		if(genki <= getMaxGenki() / 12)
		{
			this.setForm(null);
		}
		if(this.form == RaceRegistry.ULTRA_INSTINCT)
		{
			this.depGenki(2);
			this.addStamina(-2);
		}
		// Quest tasks are checked only when the player resolves on the server's player list.
		PlayerEntity pe = server.func_184103_al().func_177451_a(this.holder);
		if(pe != null)
		{
			// Iterating a copy keeps quests added or removed during task updates from disturbing
			// this loop.
			for(Quest q : new ArrayList<>(this.quests))
			{
				for(QuestTask qt : q.getQuestTasks())
				{
					if(qt instanceof QuestTaskTravel)
					{
						BlockPos target = ((QuestTaskTravel) qt).getTarget();
						// The player's position is flattened to y 0 before the comparison with the
						// target, and the task completes once the computed distance is under 5.0.
						BlockPos playerPos = new BlockPos(pe.func_180425_c().func_177958_n(), 0, pe.func_180425_c().func_177952_p());
						if(Math.sqrt(target.func_177951_i(playerPos)) < 5.0)
						{
							qt.setProgress(1.0f);
						}
					}
					if(qt instanceof QuestTaskTravelBiome)
					{
						if(((QuestTaskTravelBiome)qt).getTarget() == pe.field_70170_p.func_226691_t_(pe.func_180425_c()))
						{
							qt.setProgress(1.0f);
						}
					}
					if(qt instanceof QuestTaskLevel)
					{
						// Level tasks get the raw level as progress, unlike the 1.0 set by travel
						// tasks.
						qt.setProgress(this.level);
					}
				}
			}
		}
	}

	@Override
	public UUID getOwnerID() {
		return this.holder;
	}
}
