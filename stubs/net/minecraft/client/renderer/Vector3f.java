// Stand-in for Minecraft net.minecraft.client.renderer.Vector3f: a mutable float vector, real math.
package net.minecraft.client.renderer;

public final class Vector3f {
	private float x, y, z;

	public Vector3f(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void func_229188_a_(Matrix3f t) {
		float[] m = t.m;
		float a = m[0] * x + m[1] * y + m[2] * z, b = m[3] * x + m[4] * y + m[5] * z;
		z = m[6] * x + m[7] * y + m[8] * z;
		x = a;
		y = b;
	}

	public void func_195898_a(float f) {
		x *= f;
		y *= f;
		z *= f;
	}

	public float func_195899_a() {
		return x;
	}

	public float func_195900_b() {
		return y;
	}

	public float func_195902_c() {
		return z;
	}
}
