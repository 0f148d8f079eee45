package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.function.*;

// Stand-in for DataFixerUpper's RecordCodecBuilder.
public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

	public static class Instance<O> {
		/**
		 * Takes exactly two fields, where DataFixerUpper's group has overloads for up to sixteen.
		 */
		public <A, B> Group<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new Group<>(a, b); }
	}

	public record Group<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> factory) {
			return new MapCodec<>(json -> factory.apply(a.codec.decode(json), b.codec.decode(json)), (value, json) -> {
				a.codec.encode(a.getter.apply(value), json);
				b.codec.encode(b.getter.apply(value), json);
			});
		}
	}
}
