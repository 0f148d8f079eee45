package net.minecraft.util.profiling;

// Stand-in for Minecraft's ProfilerFiller.
public interface ProfilerFiller {}
