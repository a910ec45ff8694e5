// Stand-in for Minecraft net.minecraft.client.renderer.Matrix4f: a 4×4 matrix (row-major), real math.
package net.minecraft.client.renderer;

public final class Matrix4f {
	final float[] m = new float[16];

	/**
	 * This stub starts as the identity matrix, unlike Minecraft's no-argument Matrix4f, which
	 * leaves every element zero until it is set to identity.
	 */
	public Matrix4f() {
		m[0] = m[5] = m[10] = m[15] = 1;
	}

	public Matrix4f(Matrix4f o) {
		System.arraycopy(o.m, 0, m, 0, 16);
	}

	public Matrix4f(Quaternion q) {
		this();
		float x = q.x, y = q.y, z = q.z, w = q.w;
		m[0] = 1 - 2 * (y * y + z * z);
		m[1] = 2 * (x * y - z * w);
		m[2] = 2 * (x * z + y * w);
		m[4] = 2 * (x * y + z * w);
		m[5] = 1 - 2 * (x * x + z * z);
		m[6] = 2 * (y * z - x * w);
		m[8] = 2 * (x * z - y * w);
		m[9] = 2 * (y * z + x * w);
		m[10] = 1 - 2 * (x * x + y * y);
	}

	public static Matrix4f translate(float x, float y, float z) {
		Matrix4f r = new Matrix4f();
		r.m[3] = x;
		r.m[7] = y;
		r.m[11] = z;
		return r;
	}

	public static Matrix4f scale(float x, float y, float z) {
		Matrix4f r = new Matrix4f();
		r.m[0] = x;
		r.m[5] = y;
		r.m[10] = z;
		return r;
	}

	/** this = this × o */
	public void mul(Matrix4f o) {
		mul(m, o.m, 4);
	}

	static void mul(float[] a, float[] b, int n) {
		float[] r = new float[n * n];
		for (int i = 0; i < n; i++)
			for (int j = 0; j < n; j++)
				for (int k = 0; k < n; k++) r[i * n + j] += a[i * n + k] * b[k * n + j];
		System.arraycopy(r, 0, a, 0, n * n);
	}

	/** The point (x, y, z, 1) transformed. */
	public Vector3f transform(float x, float y, float z) {
		return new Vector3f(m[0] * x + m[1] * y + m[2] * z + m[3], m[4] * x + m[5] * y + m[6] * z + m[7], m[8] * x + m[9] * y + m[10] * z + m[11]);
	}
}
