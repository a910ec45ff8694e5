// Stand-in for Mojang com.mojang.blaze3d.matrix.MatrixStack: a stack of pose and normal matrices, with real math.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.renderer.Matrix3f;
import net.minecraft.client.renderer.Matrix4f;
import net.minecraft.client.renderer.Quaternion;

public class MatrixStack {
	private final Deque<Entry> stack = new ArrayDeque<>();

	public MatrixStack() {
		stack.add(new Entry(new Matrix4f(), new Matrix3f(new Matrix4f())));
	}

	public void func_227861_a_(double x, double y, double z) {
		func_227866_c_().pose.mul(Matrix4f.translate((float) x, (float) y, (float) z));
	}

	public void func_227862_a_(float x, float y, float z) {
		Entry e = func_227866_c_();
		e.pose.mul(Matrix4f.scale(x, y, z));
		// A non-uniform scale multiplies the normal matrix by the plain inverse scale, whereas
		// Minecraft also rescales it by the inverse cube root of that product.
		if (x != y || y != z) e.normal.mul(new Matrix3f(Matrix4f.scale(1 / x, 1 / y, 1 / z)));
		else if (x < 0) e.normal.mul(new Matrix3f(Matrix4f.scale(-1, -1, -1)));
	}

	public void func_227863_a_(Quaternion q) {
		Entry e = func_227866_c_();
		Matrix4f r = new Matrix4f(q);
		e.pose.mul(r);
		e.normal.mul(new Matrix3f(r));
	}

	public void func_227860_a_() {
		Entry e = func_227866_c_();
		stack.addLast(new Entry(new Matrix4f(e.pose), new Matrix3f(e.normal)));
	}

	public void func_227865_b_() {
		stack.removeLast();
	}

	public Entry func_227866_c_() {
		return stack.getLast();
	}

	public static final class Entry {
		private final Matrix4f pose;
		private final Matrix3f normal;

		private Entry(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f func_227870_a_() {
			return pose;
		}

		public Matrix3f func_227872_b_() {
			return normal;
		}
	}
}
