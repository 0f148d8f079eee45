package com.simibubi.create.content.kinetics.crank;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

// Stand-in for Create's HandCrankBlockEntity.
public class HandCrankBlockEntity extends BlockEntity {
	public int inUse;
	public boolean backwards;

	/**
	 * Built from a position alone, unlike Create's constructor.
	 */
	public HandCrankBlockEntity(BlockPos pos) { super(pos); }
}
