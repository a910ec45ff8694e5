package daltadex.dbsuper.common;

/**
 * A stat multiplier that stacks on top of the form's, shown as an aura of its colour.
 */
public class Buff {

	double multiplier;
	int color;

	public Buff(double multiplier, int color) {
		this.multiplier = multiplier;
		this.color = color;
	}

	public double getMultiplier() {
		return multiplier;
	}

	public int getColor() {
		return color;
	}
}
