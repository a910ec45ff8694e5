// Stand-in for Forge net.minecraftforge.fml.network.simple.SimpleChannel: encodes, decodes and handles packets in-process.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
	record Message<M>(BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	/** The registered messages by class. */
	public final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
		messages.put(type, new Message<>(encoder, decoder, handler));
	}

	/** From the local client to the server, as the client's server player. */
	public <MSG> void sendToServer(MSG msg) {
		deliver(msg, NetworkDirection.PLAY_TO_SERVER, Minecraft.func_71410_x().serverPlayer);
	}

	/** Reaches only the local client's player; any other player's client is another machine, so the packet is dropped after encoding. */
	public <MSG> void send(PacketDistributor.PacketTarget target, MSG msg) {
		Minecraft mc = Minecraft.func_71410_x();
		deliver(msg, mc != null && target.player == mc.serverPlayer ? NetworkDirection.PLAY_TO_CLIENT : null, null);
	}

	/** Synchronous: a shared decoder instance fills and returns itself. */
	@SuppressWarnings("unchecked")
	private synchronized <M> void deliver(M msg, NetworkDirection direction, ServerPlayerEntity sender) {
		Message<M> m = (Message<M>) messages.get(msg.getClass());
		PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
		m.encoder.accept(msg, buf);
		if (direction == null) return;
		NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
		m.handler.accept(m.decoder.apply(buf), () -> ctx);
	}
}
