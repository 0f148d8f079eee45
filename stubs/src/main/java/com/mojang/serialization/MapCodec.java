package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.*;

// Stand-in for DataFixerUpper's MapCodec, over the fields of a gson JSON object.
public record MapCodec<A>(Function<JsonObject, A> decoder, BiConsumer<A, JsonObject> encoder) {
	public A decode(JsonObject json) { return decoder.apply(json); }

	public void encode(A value, JsonObject json) { encoder.accept(value, json); }

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
