// Stand-in for Minecraft net.minecraft.network.play.server.STitlePacket: a title shown on screen.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.util.text.ITextComponent;

public class STitlePacket implements IPacket<Object> {
	private final ITextComponent message;

	/**
	 * Unlike Minecraft, stores only the message.
	 */
	public STitlePacket(STitlePacket.Type type, ITextComponent message, int fadeIn, int stay, int fadeOut) {
		this.message = message;
	}

	public ITextComponent func_179805_b() {
		return message;
	}

	public enum Type {
		TITLE
	}
}
