package net.neoforged.fml;

import java.nio.file.Path;
import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

// Stand-in for FML's ModContainer.
public class ModContainer {
	private final String modId;
	private final Path configDir;
	private final IEventBus eventBus = BusBuilder.builder().build();
	public final Map<ModConfig.Type, ModConfigSpec> configs = new HashMap<>();
	private final Map<Class<?>, Object> extensions = new HashMap<>();

	public ModContainer(String modId, Path configDir) {
		this.modId = modId;
		this.configDir = configDir;
		ModLoadingContext.activeContainer = this;
	}

	public IEventBus getEventBus() { return eventBus; }

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		configs.put(type, spec);
		spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
	}

	public <T> void registerExtensionPoint(Class<T> type, T extension) { extensions.put(type, extension); }

	/**
	 * Returns the extension or null, where FML returns an Optional.
	 */
	public <T> T getCustomExtension(Class<T> type) { return type.cast(extensions.get(type)); }
}
