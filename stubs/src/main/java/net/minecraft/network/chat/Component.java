package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;
import net.minecraft.ChatFormatting;

// Stand-in for Minecraft's Component, resolved against the en_us.json files on the classpath.
public record Component(String key, Object[] args) {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private static final Set<String> LOADED = new HashSet<>();

	public static Component translatable(String key, Object... args) { return new Component(key, args); }

	public static Component empty() { return translatable(""); }

	// Styles are left out: text prints plain.
	public Component withStyle(ChatFormatting... formats) { return this; }

	public String getString() { return String.format(translate(key), Arrays.stream(args).map(String::valueOf).toArray()); }

	public String toString() { return getString(); }

	// Each part of the key may be the namespace whose assets/<namespace>/lang/en_us.json holds it.
	private static synchronized String translate(String key) {
		for (String namespace : key.split("\\.")) {
			if (LOADED.add(namespace)) try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
				if (in != null) JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return LANGUAGE.getOrDefault(key, key);
	}
}
