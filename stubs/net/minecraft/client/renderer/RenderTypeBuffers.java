// Stand-in for Minecraft net.minecraft.client.renderer.RenderTypeBuffers: holds nothing here.
package net.minecraft.client.renderer;

public class RenderTypeBuffers {
}
