package net.neoforged.neoforge.client.gui;

import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

// Stand-in for NeoForge's ConfigurationScreen.
public record ConfigurationScreen(ModContainer mod, Object parent) {
	/**
	 * Gives a plain text listing, unlike NeoForge's screen, which is an interactive Screen.
	 */
	public String toString() {
		StringBuilder screen = new StringBuilder();
		mod.configs.values().forEach(spec -> spec.values.forEach(v -> screen.append(Component.translatable(v.translation))
				.append(" = ").append(v.get()).append('\n')));
		return screen.toString();
	}
}
