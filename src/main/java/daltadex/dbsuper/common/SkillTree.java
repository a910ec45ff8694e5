/*
 * Groups skills into named branches. Each branch keeps parallel lists of skills, unlock levels and
 * unlock costs, which addSkill extends together so that one position refers to the same entry in
 * all three. getBranch creates a branch on first request, while findBranchWith returns null when
 * no branch holds the skill. A skill's position in its branch sets its prerequisites: every
 * earlier skill must already be unlocked.
 */
package daltadex.dbsuper.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class SkillTree {

	/**
	 * The map is keyed by branch name, and HashMap gives getBranches no defined iteration order.
	 */
	HashMap<String, Branch> branches = new HashMap<String, Branch>();
	
	public Branch getBranch(String branch) { //Creates the branch if it doesn't exist yet
		if(!branches.containsKey(branch))
			branches.put(branch, new Branch());
		return branches.get(branch);
	}
	
	public Collection<Branch> getBranches() {
		return branches.values();
	}
	
	public Branch findBranchWith(Skill s) {
		for(Branch b : branches.values()) {
			if(b.skills.contains(s)) return b;
		}
		return null;
	}
	
	public class Branch {
		
		List<Skill> skills = new ArrayList<Skill>();
		List<Integer> unlocks = new ArrayList<Integer>(), costs = new ArrayList<Integer>();
		
		public void addSkill(Skill s, int level, int cost) {
			skills.add(s);
			unlocks.add(level);
			costs.add(cost);
		}
		
		/**
		 * The position lookup compares by identity and keeps the last match. A skill that is not
		 * in the branch leaves place at 0, so the loop checks nothing and the method returns true.
		 */
		public boolean hasUnlockedPreReqs(Skill s, GamePlayer gp) {
			int place = 0;
			for(int i = 0; i < skills.size(); i++) {
				if(skills.get(i) == s)
					place = i;
			}
			
			for(int i = place-1; i > -1; i--) { //Loop through any skills unlocked before this skill
				if(!gp.getUnlockedSkills().contains(skills.get(i))) return false; //If there is a skill that hasn't been unlocked, the other skills can't be unlocked yet
			}
			return true;
		}
		
		public Skill getSkill(int place) {
			return skills.get(place);
		}
		
		public int getUnlockLevel(int place) {
			return unlocks.get(place);
		}
		
		public int getUnlockCost(int place) {
			return costs.get(place);
		}
		
		/**
		 * Uses the same lookup: an absent skill gets the first entry's level, and an empty branch
		 * throws.
		 */
		public int getUnlockLevel(Skill s) {
			int place = 0;
			for(int i = 0; i < skills.size(); i++) {
				if(skills.get(i) == s)
					place = i;
			}
			
			return unlocks.get(place);
		}
		
		public int getUnlockCost(Skill s) {
			int place = 0;
			for(int i = 0; i < skills.size(); i++) {
				if(skills.get(i) == s)
					place = i;
			}
			
			return costs.get(place);
		}
		
		public int getSkillCount() {
			return skills.size();
		}
	}
	
}
