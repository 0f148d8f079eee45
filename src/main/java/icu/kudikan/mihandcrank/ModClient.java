/*
 * Client-only entry point that puts NeoForge's stock ConfigurationScreen in the mod list for this
 * mod's registered configs.
 */
package icu.kudikan.mihandcrank;

import java.util.Objects;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = MIHandCrank.MODID, dist = Dist.CLIENT)
public class ModClient {
	public ModClient(ModContainer container) {
		container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
		// Throws NullPointerException at startup if the active mod container has no event bus.
		Objects.requireNonNull(ModLoadingContext.get().getActiveContainer().getEventBus());
	}
}
