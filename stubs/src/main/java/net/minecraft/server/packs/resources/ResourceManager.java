package net.minecraft.server.packs.resources;

// Stand-in for Minecraft's ResourceManager.
public interface ResourceManager {}
