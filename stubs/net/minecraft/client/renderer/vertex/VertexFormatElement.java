// Stand-in for Minecraft net.minecraft.client.renderer.vertex.VertexFormatElement: an opaque vertex element.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
}
