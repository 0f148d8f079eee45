package aztech.modern_industrialization.util;

// Stand-in for MI's Simulation.
public enum Simulation { ACT }
