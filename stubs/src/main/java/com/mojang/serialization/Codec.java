package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.Function;

// Stand-in for DataFixerUpper's Codec, over gson JSON.
public record Codec<A>(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
	public static final Codec<Boolean> BOOL = new Codec<>(JsonElement::getAsBoolean, JsonPrimitive::new);
	public static final Codec<Integer> INT = new Codec<>(JsonElement::getAsInt, JsonPrimitive::new);

	/**
	 * Gives the value itself and fails by exception; DataFixerUpper returns a DataResult.
	 */
	public A decode(JsonElement json) { return decoder.apply(json); }

	public JsonElement encode(A value) { return encoder.apply(value); }

	public MapCodec<A> fieldOf(String name) { return new MapCodec<>(json -> decode(json.get(name)), (value, json) -> json.add(name, encode(value))); }
}
