package daltadex.dbsuper.common;

import java.util.ArrayList;
import java.util.List;

public class Race
{
	String label = "null";
	boolean hair = false;
	int hp, str, def, kipow, kidef, kimax;
	SkillTree skillTree;
	/**
	 * RaceRegistry indices of this race's transformations, in the order they were added.
	 */
	List<Integer> transformations = new ArrayList<>();

	/**
	 * Creates a new Race Settings Object
	 * 
	 * @param label
	 *            - name of race
	 * @param hp
	 *            - base hp
	 * @param str
	 *            - base strength
	 * @param def
	 *            - base defense
	 * @param kipow
	 *            - base ki offense
	 * @param kidef
	 *            - base ki defense
	 * @param kimax
	 *            - base max ki
	 * @param hasHair
	 *            - can use hair styles?
	 */
	public Race(String label, int hp, int str, int def, int kipow, int kidef, int kimax, boolean hasHair)
	{
		this.label = label;
		this.hp = hp;
		this.str = str;
		this.def = def;
		this.kipow = kipow;
		this.kidef = kidef;
		this.kimax = kimax;
		this.hair = hasHair;
	}
	
	public String getLabel() 
	{
		return this.label;
	}

	/**
	 * Add a transformation. Transformations are numbered from 0 to (# added -1).
	 */

	public void addTransformation(Transformation t)
	{
		transformations.add(RaceRegistry.findIndexFor(t));
	}

	/**
	 * Set skill tree for use.
	 */
	public void setSkillTree(SkillTree st)
	{
		this.skillTree = st;
	}

	/**
	 * Get skill tree for use.
	 */
	public SkillTree getSkillTree()
	{
		return this.skillTree;
	}

	/**
	 * Get transformation at num
	 */
	public int getTransformation(int num)
	{
		// An index past the end gives the last form, and a negative one gives -1. With no
		// transformations, any non-negative num throws IndexOutOfBoundsException.
		if(num > transformations.size() - 1)
		{
			return transformations.get(transformations.size() - 1);
		}
		if(num < 0)
		{
			return -1;
		}
		return transformations.get(num);
	}

	/**
	 * Returns a one-based position: null (no form) gives 0, the first form added gives 1, and a
	 * form not listed gives -1.
	 */
	public int findFormIndex(Transformation t)
	{
		if(t == null)
		{
			return 0;
		}
		int id = RaceRegistry.findIndexFor(t);
		if(!transformations.contains(id))
		{
			return -1;
		}
		for(int i = 0; i < transformations.size(); i++)
		{
			if(transformations.get(i) == id)
			{
				return i + 1;
			}
		}
		return -1;
	}

	public boolean hasHair()
	{
		return this.hair;
	}
}
