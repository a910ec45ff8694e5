// Stand-in for Minecraft net.minecraft.client.renderer.ItemRenderer: the buffer lookup the mod uses (no glint).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ItemRenderer {
	public static IVertexBuilder func_229113_a_(IRenderTypeBuffer buffers, RenderType type, boolean isItem, boolean glint) {
		return buffers.getBuffer(type);
	}
}
