// Stand-in for Minecraft net.minecraft.util.datafix.DataFixesManager: hands out the data fixer (none needed here).
package net.minecraft.util.datafix;

import com.mojang.datafixers.DataFixer;

public class DataFixesManager {
	public static DataFixer func_210901_a() {
		return null;
	}
}
