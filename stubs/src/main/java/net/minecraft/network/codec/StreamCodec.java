/*
 * A record of two functions here, where Minecraft's StreamCodec is an interface.
 */
package net.minecraft.network.codec;

import java.util.function.*;

// Stand-in for Minecraft's StreamCodec.
public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
	public V decode(B buf) { return decoder.apply(buf); }

	public void encode(B buf, V value) { encoder.accept(buf, value); }

	public static <B, V, T1, T2> StreamCodec<B, V> composite(StreamCodec<? super B, T1> codec1, Function<V, T1> getter1, StreamCodec<? super B, T2> codec2, Function<V, T2> getter2, BiFunction<T1, T2, V> factory) {
		return new StreamCodec<>((buf, value) -> {
			codec1.encode(buf, getter1.apply(value));
			codec2.encode(buf, getter2.apply(value));
		}, buf -> factory.apply(codec1.decode(buf), codec2.decode(buf)));
	}
}
