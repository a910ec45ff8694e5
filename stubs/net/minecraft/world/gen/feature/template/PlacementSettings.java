// Stand-in for Minecraft net.minecraft.world.gen.feature.template.PlacementSettings: how a template is placed (as is).
package net.minecraft.world.gen.feature.template;

public class PlacementSettings {
	public PlacementSettings func_186222_a(boolean ignoreEntities) {
		return this;
	}
}
