package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Minecraft's RecipeHolder.
public record RecipeHolder<T>(ResourceLocation id, T value) {}
