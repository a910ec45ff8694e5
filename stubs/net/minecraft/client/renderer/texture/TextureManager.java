// Stand-in for Minecraft net.minecraft.client.renderer.texture.TextureManager: records the textures bound.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public final Set<ResourceLocation> bound = new LinkedHashSet<>();

	public void func_110577_a(ResourceLocation texture) {
		bound.add(texture);
	}
}
