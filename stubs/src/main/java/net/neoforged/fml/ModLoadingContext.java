package net.neoforged.fml;

// Stand-in for FML's ModLoadingContext.
public class ModLoadingContext {
	static ModContainer activeContainer;

	/**
	 * Makes a new instance on each call, unlike FML, which hands back a shared thread-local one.
	 */
	public static ModLoadingContext get() { return new ModLoadingContext(); }

	public ModContainer getActiveContainer() { return activeContainer; }
}
