package net.minecraft.world.item;

// Stand-in for Minecraft's ItemStack.
public record ItemStack(String item) {}
