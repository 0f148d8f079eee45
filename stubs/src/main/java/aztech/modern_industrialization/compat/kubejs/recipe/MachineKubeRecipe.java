package aztech.modern_industrialization.compat.kubejs.recipe;

import aztech.modern_industrialization.machines.recipe.MachineRecipe;
import aztech.modern_industrialization.machines.recipe.condition.MachineProcessCondition;

// Stand-in for MI's MachineKubeRecipe.
public record MachineKubeRecipe(MachineRecipe recipe) implements ProcessConditionHelper {
	public MachineKubeRecipe processCondition(MachineProcessCondition condition) {
		recipe.conditions.add(condition);
		return this;
	}
}
