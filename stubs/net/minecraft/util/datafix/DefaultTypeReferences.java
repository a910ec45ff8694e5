// Stand-in for Minecraft net.minecraft.util.datafix.DefaultTypeReferences: names of data kinds for the fixer.
package net.minecraft.util.datafix;

import com.mojang.datafixers.DSL;

public class DefaultTypeReferences {
	public static final DSL.TypeReference STRUCTURE = new DSL.TypeReference() {
	};
}
