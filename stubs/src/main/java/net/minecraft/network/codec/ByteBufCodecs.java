package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

// Stand-in for Minecraft's ByteBufCodecs; VAR_INT is written as a plain int.
public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>(ByteBuf::writeInt, ByteBuf::readInt);
}
