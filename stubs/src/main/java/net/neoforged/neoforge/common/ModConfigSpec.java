package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

// Stand-in for NeoForge's ModConfigSpec, kept in a TOML file.
public class ModConfigSpec {
	public final List<ConfigValue<?>> values = new ArrayList<>();

	/**
	 * NeoForge's spec has no such method; FML loads the spec itself.
	 */
	public void load(Path file) {
		file.getParent().toFile().mkdirs();
		try (CommentedFileConfig toml = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
			toml.load();
			values.forEach(v -> v.load(toml));
			toml.save();
		}
	}

	public static class Builder {
		private final ModConfigSpec spec = new ModConfigSpec();
		private String comment, translation;

		public Builder comment(String comment) { this.comment = comment; return this; }

		public Builder translation(String key) { translation = key; return this; }

		/**
		 * Ignored here, whereas NeoForge marks the value as needing a world restart.
		 */
		public Builder worldRestart() { return this; }

		public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(), path, defaultValue, o -> o instanceof Boolean b ? b : null); }

		public <E extends Enum<E>> EnumValue<E> defineEnum(String path, E defaultValue) {
			return add(new EnumValue<>(), path, defaultValue, o -> Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).filter(e -> e.name().equalsIgnoreCase(String.valueOf(o))).findFirst().orElse(null));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(), path, defaultValue, o -> o instanceof Double d && d >= min && d <= max ? d : null); }

		public ModConfigSpec build() { return spec; }

		// parser gives null for a value it does not take.
		private <V extends ConfigValue<T>, T> V add(V entry, String path, T defaultValue, Function<Object, T> parser) {
			entry.path = path;
			entry.comment = comment;
			entry.translation = translation;
			entry.defaultValue = entry.value = defaultValue;
			entry.parser = parser;
			comment = translation = null;
			spec.values.add(entry);
			return entry;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		public String path, comment, translation;
		T defaultValue, value;
		Function<Object, T> parser;

		/**
		 * Returns the default before load, where NeoForge throws instead.
		 */
		public T get() { return value; }

		// A missing, mistyped, unknown or out-of-range value falls back to the default, which is written back.
		void load(CommentedConfig toml) {
			value = Objects.requireNonNullElse(parser.apply(toml.get(path)), defaultValue);
			toml.set(path, value instanceof Enum<?> e ? e.name() : value);
			toml.setComment(path, comment);
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		public boolean isTrue() { return get(); }

		public boolean getAsBoolean() { return get(); }
	}

	public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {}

	public static class DoubleValue extends ConfigValue<Double> {
		public double getAsDouble() { return get(); }
	}
}
