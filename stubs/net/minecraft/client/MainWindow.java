// Stand-in for Minecraft net.minecraft.client.MainWindow: a hidden 854×480 GLFW window (GUI scale 2) whose GL context the mod draws with.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class MainWindow {
	final long handle;

	MainWindow() {
		if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW cannot start: no display (run under xvfb-run -a)");
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		handle = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0);
		if (handle == 0) throw new IllegalStateException("GLFW made no window");
	}

	public int func_198107_o() {
		return 427;
	}

	public int func_198087_p() {
		return 240;
	}

	public double func_198100_s() {
		return 2;
	}
}
