package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

// Stand-in for Minecraft's ReloadableServerResources.
public record ReloadableServerResources(RecipeManager getRecipeManager) {}
