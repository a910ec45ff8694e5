package daltadex.dbsuper.main;

import java.awt.Color;

/**
 * A hair style: five groups of pieces plus hair and aura colours. compile() writes it as one
 * string ("hair,aura/top/front/back/left/right", pieces split by ';', values by ',') that the
 * String constructor reads back exactly.
 */
public class PlayerHair {

	HairPiece[] top, front, back, left, right;
	int color = Color.BLACK.getRGB();
	int auraColor = Color.WHITE.getRGB();

	/** The default style: nine spikes on top, four front pieces, three at the back, two a side. */
	public PlayerHair() {
		top = new HairPiece[9];
		for(int i = 0; i < 9; i++)
			top[i] = new HairPiece(-4 + 3 * (i % 3), -8, -4 + 3 * (i / 3), 0.4f * (i / 3 - 1), 0, 0.3f * (1 - i % 3), 3 + i / 3, 0);
		front = new HairPiece[4];
		for(int i = 0; i < 4; i++)
			front[i] = new HairPiece(-4 + 2 * i, -8, -5, 0, 0, 0, 2 + i % 2, 0);
		back = new HairPiece[3];
		for(int i = 0; i < 3; i++)
			back[i] = new HairPiece(-4 + 3 * i, -8, 3, 0.3f, 0, 0, 6, 0);
		left = new HairPiece[] {new HairPiece(-5, -8, -3, 0.2f, 0, 0, 4, 0), new HairPiece(-5, -8, 0, 0.2f, 0, 0, 4, 0)};
		right = new HairPiece[] {new HairPiece(3, -8, -3, 0.2f, 0, 0, 4, 0), new HairPiece(3, -8, 0, 0.2f, 0, 0, 4, 0)};
	}

	public PlayerHair(String s) {
		String[] g = s.split("/", -1);
		String[] c = g[0].split(",");
		color = Integer.parseInt(c[0]);
		auraColor = Integer.parseInt(c[1]);
		top = parse(g[1]);
		front = parse(g[2]);
		back = parse(g[3]);
		left = parse(g[4]);
		right = parse(g[5]);
	}

	private static HairPiece[] parse(String g) {
		if(g.isEmpty()) return new HairPiece[0];
		String[] p = g.split(";");
		HairPiece[] a = new HairPiece[p.length];
		for(int i = 0; i < p.length; i++) {
			String[] v = p[i].split(",");
			float[] f = new float[8];
			for(int j = 0; j < 8; j++) f[j] = Float.parseFloat(v[j]);
			a[i] = new HairPiece(f);
		}
		return a;
	}

	public String compile() {
		StringBuilder sb = new StringBuilder(color + "," + auraColor);
		for(HairPiece[] g : new HairPiece[][] {top, front, back, left, right}) {
			sb.append('/');
			for(int i = 0; i < g.length; i++) {
				if(i > 0) sb.append(';');
				HairPiece h = g[i];
				sb.append(h.posX + "," + h.posY + "," + h.posZ + "," + h.rotX + "," + h.rotY + "," + h.rotZ + "," + h.length + "," + h.hidden);
			}
		}
		return sb.toString();
	}

	/** Hides every piece. */
	public void bald() {
		for(HairPiece[] g : new HairPiece[][] {top, front, back, left, right})
			for(HairPiece h : g) h.hidden = 1;
	}

	public void setColor(int rgb) {
		this.color = rgb;
	}

	public int getColor() {
		return color;
	}

	public int getAuraColor() {
		return auraColor;
	}

	public HairPiece[] getTop() {
		return top;
	}

	public HairPiece[] getFront() {
		return front;
	}

	public HairPiece[] getBack() {
		return back;
	}

	public HairPiece[] getLeft() {
		return left;
	}

	public HairPiece[] getRight() {
		return right;
	}

	/**
	 * One box of hair: its pivot in head pixels, its angles in radians and its length. It is
	 * drawn only while hidden is 0 or less.
	 */
	public static class HairPiece {

		public float posX, posY, posZ, rotX, rotY, rotZ, length, hidden;

		public HairPiece(float... v) {
			posX = v[0];
			posY = v[1];
			posZ = v[2];
			rotX = v[3];
			rotY = v[4];
			rotZ = v[5];
			length = v[6];
			hidden = v[7];
		}
	}
}
