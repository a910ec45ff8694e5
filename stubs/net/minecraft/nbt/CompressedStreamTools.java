// Stand-in for Minecraft net.minecraft.nbt.CompressedStreamTools: reads gzipped binary NBT (named root compound).
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class CompressedStreamTools {
	public static CompoundNBT func_74796_a(InputStream is) throws IOException {
		DataInputStream in = new DataInputStream(new GZIPInputStream(is));
		if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (CompoundNBT) read(in, 10);
	}

	private static Object read(DataInputStream in, int type) throws IOException {
		// Values come back as plain Java objects in this stub, unlike Minecraft's tag objects, so
		// a list holds Byte, String, int[] and the like.
		return switch (type) {
			case 1 -> in.readByte();
			case 2 -> in.readShort();
			case 3 -> in.readInt();
			case 4 -> in.readLong();
			case 5 -> in.readFloat();
			case 6 -> in.readDouble();
			case 7 -> in.readNBytes(in.readInt());
			case 8 -> in.readUTF();
			case 9 -> {
				int t = in.readByte(), n = in.readInt();
				ListNBT l = new ListNBT();
				for (int i = 0; i < n; i++) l.add(read(in, t));
				yield l;
			}
			case 10 -> {
				CompoundNBT c = new CompoundNBT();
				for (int t; (t = in.readByte()) != 0;) c.map.put(in.readUTF(), read(in, t));
				yield c;
			}
			case 11 -> {
				int[] a = new int[in.readInt()];
				for (int i = 0; i < a.length; i++) a[i] = in.readInt();
				yield a;
			}
			case 12 -> {
				long[] a = new long[in.readInt()];
				for (int i = 0; i < a.length; i++) a[i] = in.readLong();
				yield a;
			}
			default -> throw new IOException("Unknown NBT tag type " + type);
		};
	}
}
