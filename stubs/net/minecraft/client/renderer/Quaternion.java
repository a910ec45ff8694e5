// Stand-in for Minecraft net.minecraft.client.renderer.Quaternion: a rotation about an axis, real math.
package net.minecraft.client.renderer;

public final class Quaternion {
	final float x, y, z, w;

	public Quaternion(Vector3f axis, float angle, boolean degrees) {
		if (degrees) angle = (float) Math.toRadians(angle);
		float s = (float) Math.sin(angle / 2);
		x = axis.func_195899_a() * s;
		y = axis.func_195900_b() * s;
		z = axis.func_195902_c() * s;
		w = (float) Math.cos(angle / 2);
	}
}
