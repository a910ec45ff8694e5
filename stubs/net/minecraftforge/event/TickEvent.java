// Stand-in for Forge net.minecraftforge.event.TickEvent: tick phases on a logical side.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

/**
 * Forge's type field is absent here.
 */
public class TickEvent extends Event {
	public final LogicalSide side;
	public final TickEvent.Phase phase;

	public TickEvent(LogicalSide side, TickEvent.Phase phase) {
		this.side = side;
		this.phase = phase;
	}

	public enum Phase {
		START, END
	}

	public static class PlayerTickEvent extends TickEvent {
		public final PlayerEntity player;

		public PlayerTickEvent(TickEvent.Phase phase, PlayerEntity player) {
			super(player.field_70170_p.field_72995_K ? LogicalSide.CLIENT : LogicalSide.SERVER, phase);
			this.player = player;
		}
	}

	public static class ClientTickEvent extends TickEvent {
		public ClientTickEvent(TickEvent.Phase phase) {
			super(LogicalSide.CLIENT, phase);
		}
	}

	public static class RenderTickEvent extends TickEvent {
		/**
		 * Drops the render tick time, which Forge's event keeps as a public field.
		 */
		public RenderTickEvent(TickEvent.Phase phase, float renderTickTime) {
			super(LogicalSide.CLIENT, phase);
		}
	}
}
