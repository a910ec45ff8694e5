// Stand-in for Forge net.minecraftforge.fml.InterModComms: queues messages between mods for InterModProcessEvent.
package net.minecraftforge.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
	/** Every message sent; a message is read once its supplier has been taken. */
	public static final List<IMCMessage> messages = new CopyOnWriteArrayList<>();

	public static boolean sendTo(String modId, String method, Supplier<?> thing) {
		return messages.add(new IMCMessage(modId, method, thing));
	}

	public static Stream<IMCMessage> getMessages(String modId) {
		return messages.stream().filter(m -> m.modId.equals(modId) && !m.read);
	}

	public static class IMCMessage {
		public final String modId, method;
		private final Supplier<?> thing;
		public boolean read;

		IMCMessage(String modId, String method, Supplier<?> thing) {
			this.modId = modId;
			this.method = method;
			this.thing = thing;
		}

		@SuppressWarnings("unchecked")
		public <T> Supplier<T> getMessageSupplier() {
			read = true;
			return (Supplier<T>) thing;
		}
	}
}
