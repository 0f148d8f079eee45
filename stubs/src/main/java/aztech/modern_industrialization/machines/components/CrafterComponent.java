package aztech.modern_industrialization.machines.components;

import aztech.modern_industrialization.machines.recipe.MachineRecipe;
import aztech.modern_industrialization.machines.recipe.condition.MachineProcessCondition;
import aztech.modern_industrialization.util.Simulation;
import net.minecraft.world.item.crafting.RecipeHolder;

// Stand-in for MI's CrafterComponent.
public class CrafterComponent {
	private final MachineProcessCondition.Context conditionContext;
	private final Behavior behavior;
	private RecipeHolder<MachineRecipe> activeRecipe;

	public CrafterComponent(MachineProcessCondition.Context conditionContext, Behavior behavior, RecipeHolder<MachineRecipe> activeRecipe) {
		this.conditionContext = conditionContext;
		this.behavior = behavior;
		this.activeRecipe = activeRecipe;
	}

	/**
	 * MI's version also handles progress, inputs and outputs; this one only checks conditions and
	 * draws the recipe EU.
	 */
	public boolean tickRecipe() {
		MachineRecipe recipe = activeRecipe.value();
		return recipe.conditionsMatch(conditionContext) && behavior.consumeEu(recipe.eu, Simulation.ACT) > 0;
	}

	public interface Behavior {
		long consumeEu(long max, Simulation simulation);

		long getBaseRecipeEu();
	}
}
