package net.minecraft.network;

import io.netty.buffer.*;

// Stand-in for Minecraft's RegistryFriendlyByteBuf.
public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
	/**
	 * No RegistryAccess, unlike Minecraft's.
	 */
	public RegistryFriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
}
