package net.swedz.tesseract.neoforge.compat.mi.component.craft;

import aztech.modern_industrialization.machines.recipe.MachineRecipe;
import aztech.modern_industrialization.machines.recipe.condition.MachineProcessCondition;
import aztech.modern_industrialization.util.Simulation;
import net.minecraft.world.item.crafting.RecipeHolder;

// Stand-in for Tesseract's AbstractModularCrafterComponent.
public abstract class AbstractModularCrafterComponent<R> {
	protected final MachineProcessCondition.Context conditionContext;
	protected final ModularCrafterAccessBehavior behavior;
	protected R activeRecipe;

	protected AbstractModularCrafterComponent(MachineProcessCondition.Context conditionContext, ModularCrafterAccessBehavior<?> behavior, R activeRecipe) {
		this.conditionContext = conditionContext;
		this.behavior = behavior;
		this.activeRecipe = activeRecipe;
	}

	/**
	 * Only checks the conditions and EU, then takes the recipe's EU; no other part of a crafting
	 * tick happens here.
	 */
	public boolean tickRecipe() {
		MachineRecipe recipe = (MachineRecipe) ((RecipeHolder<?>) activeRecipe).value();
		if (!recipe.conditionsMatch(conditionContext) || !behavior.canConsumeEu(recipe.eu)) return false;
		behavior.consumeEu(recipe.eu, Simulation.ACT);
		return true;
	}
}
