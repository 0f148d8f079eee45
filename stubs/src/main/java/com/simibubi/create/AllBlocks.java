package com.simibubi.create;

import net.minecraft.world.item.ItemStack;

// Stand-in for Create's AllBlocks; the entry stands for its state, block and item too.
public class AllBlocks {
	public static final Entry HAND_CRANK = new Entry("create:hand_crank");

	public record Entry(String id) {
		public Entry getDefaultState() { return this; }

		public Entry getBlock() { return this; }

		public Entry asItem() { return this; }

		public ItemStack getDefaultInstance() { return new ItemStack(id); }
	}
}
