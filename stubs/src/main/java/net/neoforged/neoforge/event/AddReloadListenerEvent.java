package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.bus.api.Event;

// Stand-in for NeoForge's AddReloadListenerEvent.
public class AddReloadListenerEvent extends Event {
	private final ReloadableServerResources serverResources;
	/**
	 * Public here, whereas NeoForge keeps its listener list private.
	 */
	public final List<ResourceManagerReloadListener> listeners = new ArrayList<>();

	public AddReloadListenerEvent(ReloadableServerResources serverResources) { this.serverResources = serverResources; }

	public ReloadableServerResources getServerResources() { return serverResources; }

	public void addListener(ResourceManagerReloadListener listener) { listeners.add(listener); }
}
