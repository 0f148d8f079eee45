package net.swedz.tesseract.neoforge.compat.mi.component.craft;

import aztech.modern_industrialization.util.Simulation;

// Stand-in for Tesseract's ModularCrafterAccessBehavior.
public interface ModularCrafterAccessBehavior<R> {
	boolean canConsumeEu(long amount);

	long consumeEu(long max, Simulation simulation);

	long getBaseRecipeEu();
}
