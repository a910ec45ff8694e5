package daltadex.dbsuper.common;

import java.awt.Color;

import daltadex.dbsuper.util.CustomParticle;

/**
 * A form a race can take. Compared by identity: two forms with the same values stay distinct.
 */
public class Transformation {

	String skin, aura;
	int bpMultiplier;
	float size, hairChange, hairR, hairG, hairB;
	boolean colorChange;
	double multiplier;
	int color;
	int[] bangs;
	CustomParticle particles = null;

	/**
	 * @param skin        body texture, null keeps the race's
	 * @param aura        aura texture, null for the plain aura
	 * @param bpMultiplier power-level multiplier
	 * @param size        body scale / back-hair growth (12 or more: long hair)
	 * @param unused      not read
	 * @param colorChange whether the hair takes the colour below
	 * @param hairChange  hair lift in degrees
	 * @param multiplier  stat multiplier, also the ki drained each tick
	 * @param bangs       indices into PlayerHair.getFront() that turn into bangs
	 */
	public Transformation(String skin, String aura, int bpMultiplier, float size, int unused, boolean colorChange, float hairChange,
			double multiplier, float hairR, float hairG, float hairB, float auraR, float auraG, float auraB, int... bangs) {
		this.skin = skin;
		this.aura = aura;
		this.bpMultiplier = bpMultiplier;
		this.size = size;
		this.colorChange = colorChange;
		this.hairChange = hairChange;
		this.multiplier = multiplier;
		this.hairR = hairR;
		this.hairG = hairG;
		this.hairB = hairB;
		this.color = new Color(auraR, auraG, auraB).getRGB();
		this.bangs = bangs;
	}

	public String getSkin() {
		return skin;
	}

	public String getAura() {
		return aura == null ? "textures/auras/aura.png" : aura;
	}

	public double getBPMultiplier() {
		return bpMultiplier;
	}

	public float getSize() {
		return size;
	}

	public boolean doesColorChange() {
		return colorChange;
	}

	public float getHairChange() {
		return hairChange;
	}

	public double getMultiplier() {
		return multiplier;
	}

	public float getHairRed() {
		return hairR;
	}

	public float getHairGreen() {
		return hairG;
	}

	public float getHairBlue() {
		return hairB;
	}

	/** Packed aura RGB. */
	public int getColor() {
		return color;
	}

	public int[] getBangs() {
		return bangs;
	}

	public void setParticles(CustomParticle p) {
		this.particles = p;
	}

	public CustomParticle getParticles() {
		return particles;
	}
}
