package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.BlockPos;

// Stand-in for Minecraft's BlockEntity, with Level nested.
public class BlockEntity {
	private final BlockPos pos;
	private Level level;

	public BlockEntity(BlockPos pos) { this.pos = pos; }

	public BlockPos getBlockPos() { return pos; }

	public Level getLevel() { return level; }

	/**
	 * A world here is just a map from position to block entity.
	 */
	public static class Level extends HashMap<BlockPos, BlockEntity> {
		public BlockEntity getBlockEntity(BlockPos pos) { return get(pos); }

		public void setBlockEntity(BlockEntity entity) { entity.level = this; put(entity.pos, entity); }
	}
}
