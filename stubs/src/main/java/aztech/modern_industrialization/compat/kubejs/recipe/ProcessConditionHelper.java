package aztech.modern_industrialization.compat.kubejs.recipe;

// Stand-in for MI's ProcessConditionHelper.
public interface ProcessConditionHelper {}
