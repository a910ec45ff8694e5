// Stand-in for Forge net.minecraftforge.event.world.BlockEvent: events about a block.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
	private final IWorld world;
	private final BlockPos pos;

	/**
	 * No block state, unlike Forge's BlockEvent.
	 */
	public BlockEvent(IWorld world, BlockPos pos) {
		this.world = world;
		this.pos = pos;
	}

	public IWorld getWorld() {
		return world;
	}

	public BlockPos getPos() {
		return pos;
	}

	/** A player breaking a block; cancelable. */
	public static class BreakEvent extends BlockEvent {
		private final PlayerEntity player;

		/**
		 * No experience drop, unlike Forge's BreakEvent.
		 */
		public BreakEvent(IWorld world, BlockPos pos, PlayerEntity player) {
			super(world, pos);
			this.player = player;
		}

		public PlayerEntity getPlayer() {
			return player;
		}

		@Override
		public boolean isCancelable() {
			return true;
		}
	}
}
