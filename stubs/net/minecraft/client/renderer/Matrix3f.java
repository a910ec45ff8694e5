// Stand-in for Minecraft net.minecraft.client.renderer.Matrix3f: a 3×3 (normal) matrix, real math.
package net.minecraft.client.renderer;

public final class Matrix3f {
	final float[] m = new float[9];

	/** The upper-left 3×3 of o. */
	public Matrix3f(Matrix4f o) {
		for (int i = 0; i < 9; i++) m[i] = o.m[i / 3 * 4 + i % 3];
	}

	public Matrix3f(Matrix3f o) {
		System.arraycopy(o.m, 0, m, 0, 9);
	}

	/** this = this × o */
	public void mul(Matrix3f o) {
		Matrix4f.mul(m, o.m, 3);
	}
}
