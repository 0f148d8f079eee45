package net.minecraft.core;

// Stand-in for Minecraft's BlockPos; a Direction is given as the step to its neighbour, a BlockPos too.
public record BlockPos(int x, int y, int z) {
	public BlockPos relative(BlockPos direction) { return new BlockPos(x + direction.x, y + direction.y, z + direction.z); }
}
