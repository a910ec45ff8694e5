// Stand-in for Minecraft net.minecraft.client.renderer.ActiveRenderInfo: the camera handed to particles.
package net.minecraft.client.renderer;

public class ActiveRenderInfo {
}
