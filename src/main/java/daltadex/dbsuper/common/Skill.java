package daltadex.dbsuper.common;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;

import daltadex.dbsuper.util.SkillResource;

/**
 * Base class for castable skills. The kicost and stacost values are only stored and returned here;
 * nothing in this class checks or deducts them.
 */
public abstract class Skill {
	
	SkillResource icon;
	int kicost, stacost;
	Transformation awaken = null; //Null means this is not an awoken skill
	
	public Skill(SkillResource icon, int kicost, int stacost) {
		this.icon = icon;
		this.kicost = kicost;
		this.stacost = stacost;
	}
	
	/**
	 * Passing null turns this back into a non-awoken skill, because isAwokenSkill only tests for
	 * null.
	 */
	public void setAwakening(Transformation t) {
		this.awaken = t;
	}
	
	public Transformation getAwakening() {
		return awaken;
	}
	
	public SkillResource getIcon() {
		return icon;
	}
	
	public boolean isAwokenSkill() {
		return awaken != null;
	}
	
	public int getKiCost() {
		return kicost;
	}
	
	public int getStaCost() {
		return stacost;
	}
	
	/**
	 * Add a description of this skill to the given lines
	 * @param lines
	 */
	public abstract void getDescription(List<String> lines);
	
	/**
	 * 
	 * @param caster
	 * @param gamePlayer
	 * @return whether or not the attack succeeded
	 */
	public abstract boolean cast(PlayerEntity caster, GamePlayer gamePlayer);
}
