package net.minecraft.server.packs.resources;

import java.util.concurrent.*;
import net.minecraft.util.profiling.ProfilerFiller;

// Stand-in for Minecraft's ResourceManagerReloadListener.
public interface ResourceManagerReloadListener {
	void onResourceManagerReload(ResourceManager resourceManager);

	/**
	 * Abstract here; Minecraft's default calls onResourceManagerReload on gameExecutor.
	 */
	CompletableFuture<Void> reload(PreparationBarrier stage, ResourceManager resourceManager, ProfilerFiller preparationsProfiler, ProfilerFiller reloadProfiler, Executor backgroundExecutor, Executor gameExecutor);

	interface PreparationBarrier { <T> CompletableFuture<T> wait(T value); }
}
