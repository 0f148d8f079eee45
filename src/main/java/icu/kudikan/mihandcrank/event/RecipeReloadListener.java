/*
 * Adds a hand-crank condition to every Modern Industrialization machine recipe that lacks one,
 * after each data reload. Nothing runs in the preparation phase. The chain waits on the barrier,
 * then edits the recipes on the game executor. The resources field must already be set by the
 * mod's reload-listener hook. Mode and direction are read from the config once per pass, so all
 * patched recipes share the same settings.
 */
package icu.kudikan.mihandcrank.event;

import aztech.modern_industrialization.machines.recipe.MachineRecipe;
import aztech.modern_industrialization.machines.recipe.condition.MachineProcessCondition;

import icu.kudikan.mihandcrank.MIHandCrank;
import icu.kudikan.mihandcrank.ModConfig;
import icu.kudikan.mihandcrank.recipe.condition.HandCrankCondition;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.crafting.RecipeManager;

import org.jetbrains.annotations.NotNull;

public class RecipeReloadListener implements ResourceManagerReloadListener {
	public static final RecipeReloadListener INSTANCE = new RecipeReloadListener();

	/**
	 * Assigned from AddReloadListenerEvent and null before that. modifyRecipes dereferences it
	 * whenever the feature is enabled.
	 */
	public ReloadableServerResources resources;

	@Override
	public void onResourceManagerReload(@NotNull ResourceManager resourceManager) {}

	@Override
	public @NotNull CompletableFuture<Void> reload(@NotNull PreparationBarrier stage, @NotNull ResourceManager resourceManager, @NotNull ProfilerFiller preparationsProfiler, @NotNull ProfilerFiller reloadProfiler, @NotNull Executor backgroundExecutor, @NotNull Executor gameExecutor) {
		// The empty background step exists only so the chain can pass through the preparation
		// barrier. modifyRecipes then runs in the apply phase on the game executor.
		return CompletableFuture.runAsync(() -> {
		}, backgroundExecutor).thenCompose(stage::wait).thenRunAsync(this::modifyRecipes, gameExecutor);
	}

	private void modifyRecipes() {
		long start = System.nanoTime();
		if (ModConfig.INSTANCE.enabled.isTrue()) {
			boolean mode = ModConfig.INSTANCE.defaultMode.getAsBoolean();
			int clockwise = ModConfig.INSTANCE.defaultClockwise.get().getAsInt();

			RecipeManager recipeManager = resources.getRecipeManager();

			// Iterating through all recipes, filtering out machine recipes, and adding the HandCrankCondition to them
			recipeManager.getRecipes().stream().parallel()
					.filter(recipeHolder -> recipeHolder.value() instanceof MachineRecipe)
					.forEach(recipeHolder -> {
						var conditions = ((MachineRecipe) recipeHolder.value()).conditions;
						// Skipping recipes that already carry a hand-crank condition keeps
						// conditions that a recipe set explicitly, for example through the KubeJS
						// handCrank helper.
						if (conditions.stream().noneMatch(c -> c instanceof HandCrankCondition)) {
							// Create a new list with HandCrankCondition
							ArrayList<MachineProcessCondition> c = new ArrayList<>(conditions);
							c.add(new HandCrankCondition(mode, clockwise));
							// Modify the conditions field of the recipe
							((MachineRecipe) recipeHolder.value()).conditions = c;
						}
					});
		}
		long end = System.nanoTime();
		// Elapsed nanoseconds divided by 1,000,000 gives milliseconds; for example, 2,500,000 ns
		// logs 2.5 ms. The time is logged even when the feature is disabled.
		MIHandCrank.LOGGER.info("modifyRecipes: " + (double) (end - start) / (1000 * 1000) + " ms");
	}
}
