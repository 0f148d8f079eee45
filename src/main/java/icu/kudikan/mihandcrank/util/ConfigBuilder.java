package icu.kudikan.mihandcrank.util;

import icu.kudikan.mihandcrank.MIHandCrank;

import net.neoforged.neoforge.common.ModConfigSpec;

// Starts each entry with its comment and translation key; en_us.json holds the name under that key.
public class ConfigBuilder {
	private final ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

	public ModConfigSpec.Builder start(String key, String name, String comment) {
		return builder.comment(comment).translation(MIHandCrank.MODID + ".configuration." + key);
	}

	public ModConfigSpec build() {
		return builder.build();
	}
}
