package net.minecraft.world.item.crafting;

import java.util.Collection;

// Stand-in for Minecraft's RecipeManager.
public record RecipeManager(Collection<RecipeHolder<?>> getRecipes) {}
