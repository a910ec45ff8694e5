/*
 * Snapshots the window's scaled width, height and scale factor when constructed; after a resize a
 * new instance is needed.
 */
package daltadex.dbsuper.util;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;

/**
 * The window's GUI-scaled size and scale factor.
 */
public class ScaledResolution {

	public final int width, height;
	public final double scale;

	public ScaledResolution(Minecraft mc) {
		MainWindow w = mc.func_228018_at_();
		this.width = w.func_198107_o();
		this.height = w.func_198087_p();
		this.scale = w.func_198100_s();
	}
}
