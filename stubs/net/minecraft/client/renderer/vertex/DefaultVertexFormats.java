// Stand-in for Minecraft net.minecraft.client.renderer.vertex.DefaultVertexFormats: the elements and formats the mod names.
package net.minecraft.client.renderer.vertex;

import com.google.common.collect.ImmutableList;

public class DefaultVertexFormats {
	public static final VertexFormatElement field_181713_m = new VertexFormatElement();
	public static final VertexFormatElement field_181714_n = new VertexFormatElement();
	public static final VertexFormatElement field_181717_q = new VertexFormatElement();
	public static final VertexFormatElement field_181718_r = new VertexFormatElement();
	public static final VertexFormat field_227849_i_ = new VertexFormat(ImmutableList.of(field_181713_m, field_181714_n, field_181717_q, field_181718_r));
	public static final VertexFormat field_181707_g = new VertexFormat(ImmutableList.of(field_181713_m));
}
