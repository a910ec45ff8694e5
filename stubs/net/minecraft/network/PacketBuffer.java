// Stand-in for Minecraft net.minecraft.network.PacketBuffer: a netty ByteBuf with VarInt-prefixed UTF-8 strings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	public PacketBuffer func_180714_a(String s) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		int n = b.length;
		for (; (n & ~0x7F) != 0; n >>>= 7) buf.writeByte(n & 0x7F | 0x80);
		buf.writeByte(n);
		buf.writeBytes(b);
		return this;
	}

	/**
	 * maxLength is ignored in this stub, unlike Minecraft, which throws a DecoderException when
	 * the length exceeds it.
	 */
	public String func_150789_c(int maxLength) {
		int n = 0;
		for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) n |= ((b = buf.readByte()) & 0x7F) << shift;
		byte[] b = new byte[n];
		buf.readBytes(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	public int readInt() {
		return buf.readInt();
	}

	public ByteBuf writeInt(int v) {
		return buf.writeInt(v);
	}

	public byte readByte() {
		return buf.readByte();
	}

	public ByteBuf writeByte(int v) {
		return buf.writeByte(v);
	}

	public double readDouble() {
		return buf.readDouble();
	}

	public ByteBuf writeDouble(double v) {
		return buf.writeDouble(v);
	}

	public float readFloat() {
		return buf.readFloat();
	}

	public ByteBuf writeFloat(float v) {
		return buf.writeFloat(v);
	}
}
