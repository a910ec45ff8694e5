package daltadex.dbsuper.common;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.network.PacketDistributor;

import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.network.NetworkManager;
import daltadex.dbsuper.network.PacketSendAppearance;
import daltadex.dbsuper.util.KiTypes;
import daltadex.dbsuper.util.SkillResource;

/**
 * Holds every skill and buff; like RaceRegistry, an id is the index in its list. init registers
 * NAN 0, KAIOKEN 1, SUPER_KAMEHAMEHA 2, then one awakening skill per transformation in the order
 * the trees below name them, and fills each race's tree. It must run before RaceRegistry.init.
 */
public class SkillRegistry {

	private static List<Skill> skillMap = new ArrayList<Skill>();
	private static List<Buff> buffMap = new ArrayList<Buff>();

	//Buffs
	public static final Buff KAIOKEN_BUFF = new Buff(3d, Color.RED.getRGB());

	//Skills
	public static final Skill NAN = new Skill(SkillResource.NAN, 0, 0) {
		@Override
		public void getDescription(List<String> lines) {
			lines.add("Empty");
		}

		@Override
		public boolean cast(PlayerEntity caster, GamePlayer gamePlayer) {
			return false;
		}
	};

	/** Sets the Kaioken buff and tells every player; casting it again changes nothing. */
	public static final Skill KAIOKEN = new Skill(SkillResource.KAIOKEN, 20, 10) {
		@Override
		public void getDescription(List<String> lines) {
			lines.add("Kaio-Ken");
			lines.add("Multiplies your stats by " + KAIOKEN_BUFF.getMultiplier() + " until you revert.");
		}

		@Override
		public boolean cast(PlayerEntity caster, GamePlayer gp) {
			gp.setBuff(KAIOKEN_BUFF);
			PacketSendAppearance psa = new PacketSendAppearance(gp.getName(), RaceRegistry.findIndexFor(gp.getRace()),
					RaceRegistry.findIndexFor(gp.getForm()), (byte) gp.getProg(), findIndexFor(KAIOKEN_BUFF));
			for(ServerPlayerEntity p : gp.server.func_184103_al().func_181057_v()) {
				NetworkManager.inst.send(PacketDistributor.PLAYER.with(() -> p), psa);
			}
			return true;
		}
	};

	/** Fires a ki beam where the caster looks; its damage scales with ki power and release. */
	public static final Skill SUPER_KAMEHAMEHA = new Skill(SkillResource.KAMEHAMEHA, 60, 20) {
		@Override
		public void getDescription(List<String> lines) {
			lines.add("Super Kamehameha");
			lines.add("A beam of ki fed by your ki while it lasts.");
		}

		@Override
		public boolean cast(PlayerEntity caster, GamePlayer gp) {
			Main.spawnKiBlast(caster, KiTypes.BEAM, Color.CYAN, 2f, 20d);
			return true;
		}
	};

	//Skill Trees
	public static final SkillTree SAIYAN = new SkillTree();
	public static final SkillTree HUMAN = new SkillTree();
	public static final SkillTree HALF_SAIYAN = new SkillTree();
	public static final SkillTree NAMEKIAN = new SkillTree();
	public static final SkillTree ARCOSIAN = new SkillTree();
	public static final SkillTree MAJIN = new SkillTree();
	public static final SkillTree BIO_ANDROID = new SkillTree();

	/**
	 * Must run once, before RaceRegistry.init hands the trees to the races.
	 */
	public static void init() {
		registerSkill(NAN);
		registerSkill(KAIOKEN);
		registerSkill(SUPER_KAMEHAMEHA);
		registerBuff(KAIOKEN_BUFF);

		// Each race's forms in RaceRegistry.init's order, with the names the skills show.
		fill(SAIYAN, "Super Saiyan,Super Saiyan 2,Super Saiyan 3,Super Saiyan God,Super Saiyan Blue,Ultra Instinct",
				RaceRegistry.SUPER_SAIYAN, RaceRegistry.SUPER_SAIYAN_2, RaceRegistry.SUPER_SAIYAN_3, RaceRegistry.SUPER_SAIYAN_GOD,
				RaceRegistry.SUPER_SAIYAN_BLUE, RaceRegistry.ULTRA_INSTINCT);
		fill(HALF_SAIYAN, "Super Saiyan,Super Saiyan 2,Super Saiyan Rage,Mystic,Ultra Instinct",
				RaceRegistry.SUPER_SAIYAN, RaceRegistry.SUPER_SAIYAN_2, RaceRegistry.SUPER_SAIYAN_RAGE, RaceRegistry.MYSTIC,
				RaceRegistry.ULTRA_INSTINCT);
		fill(ARCOSIAN, "Second Form,Third Form,Final Form,Max Final Form,Golden Mode,Ultra Instinct",
				RaceRegistry.SECOND_FORM, RaceRegistry.THIRD_FORM, RaceRegistry.FINAL_FORM, RaceRegistry.MAX_FINAL_FORM,
				RaceRegistry.GOLDEN_MODE, RaceRegistry.ULTRA_INSTINCT);
		fill(MAJIN, "Fit Mode,Super Mode,Gotenks Recall,Gohan Recall,Purification,Ultra Instinct",
				RaceRegistry.FIT_MODE, RaceRegistry.SUPER_MODE, RaceRegistry.GOTENKS_RECALL, RaceRegistry.GOHAN_RECALL,
				RaceRegistry.PURIFICATION, RaceRegistry.ULTRA_INSTINCT);
		fill(HUMAN, "Super Human,Potential Boost,Max Power,Mystic,Ultra Instinct",
				RaceRegistry.SUPER_HUMAN, RaceRegistry.POTENTIAL_BOOST, RaceRegistry.MAX_POWER, RaceRegistry.MYSTIC,
				RaceRegistry.ULTRA_INSTINCT);
		fill(NAMEKIAN, "Power Boost,Ultra Instinct", RaceRegistry.HOLDER, RaceRegistry.ULTRA_INSTINCT);
		fill(BIO_ANDROID, "Bio Boost,Evolution,Perfection,Super Perfection,Perfect Golden Mode,Ultra Instinct",
				RaceRegistry.BIO_BOOST, RaceRegistry.EVOLUTION, RaceRegistry.PERFECTION, RaceRegistry.SUPER_PERFECTION,
				RaceRegistry.PERFECT_GOLDEN_MODE, RaceRegistry.ULTRA_INSTINCT);
	}

	/**
	 * Branch "Forms" gets one awakening skill per form, in order, each dearer than the last;
	 * branch "Techniques" gets Kaioken then Super Kamehameha.
	 */
	private static void fill(SkillTree tree, String names, Transformation... forms) {
		String[] n = names.split(",");
		SkillTree.Branch b = tree.getBranch("Forms");
		for(int i = 0; i < forms.length; i++) {
			b.addSkill(awakening(n[i], forms[i]), 5 + 10 * i, 3 + 3 * i);
		}
		b = tree.getBranch("Techniques");
		b.addSkill(KAIOKEN, 2, 3);
		b.addSkill(SUPER_KAMEHAMEHA, 4, 5);
	}

	/** One skill per form, shared by the races that have it. Its cast does nothing. */
	private static Skill awakening(String name, Transformation t) {
		for(Skill s : skillMap) {
			if(s.getAwakening() == t) return s;
		}
		Skill s = new Skill(SkillResource.AWAKEN, 0, 0) {
			@Override
			public void getDescription(List<String> lines) {
				lines.add(name);
				lines.add("Put it in the awakening slot and hold the transform key.");
			}

			@Override
			public boolean cast(PlayerEntity caster, GamePlayer gamePlayer) {
				return false;
			}
		};
		s.setAwakening(t);
		registerSkill(s);
		return s;
	}

	public static void registerSkill(Skill s) {
		skillMap.add(s);
	}

	public static void registerBuff(Buff b) {
		buffMap.add(b);
	}

	public static Skill getSkill(int id) {
		return skillMap.get(id);
	}

	/**
	 * A negative id means no buff and maps to null.
	 */
	public static Buff getBuff(int id) {
		if(id < 0) return null;
		return buffMap.get(id);
	}

	/** -1 for null or an unregistered skill. */
	public static int findIndexFor(Skill s) {
		return skillMap.indexOf(s);
	}

	/** -1 for null or an unregistered buff. */
	public static int findIndexFor(Buff b) {
		return buffMap.indexOf(b);
	}
}
