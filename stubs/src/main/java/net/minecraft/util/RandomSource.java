package net.minecraft.util;

import java.util.concurrent.ThreadLocalRandom;

// Stand-in for Minecraft's RandomSource.
public class RandomSource {
	public static RandomSource createNewThreadLocalInstance() { return new RandomSource(); }

	/**
	 * Each call draws from the calling thread's ThreadLocalRandom.
	 */
	public boolean nextBoolean() { return ThreadLocalRandom.current().nextBoolean(); }

	public int nextInt(int bound) { return ThreadLocalRandom.current().nextInt(bound); }
}
