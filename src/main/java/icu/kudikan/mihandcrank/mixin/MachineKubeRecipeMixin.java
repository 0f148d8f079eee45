/*
 * Adds handCrank methods to KubeJS machine recipe builders, so scripts can attach the hand-crank
 * process condition. The condition uses either the configured default mode and direction or
 * explicit values.
 */
package icu.kudikan.mihandcrank.mixin;

import aztech.modern_industrialization.compat.kubejs.recipe.MachineKubeRecipe;
import aztech.modern_industrialization.compat.kubejs.recipe.ProcessConditionHelper;
import aztech.modern_industrialization.machines.recipe.condition.MachineProcessCondition;

import icu.kudikan.mihandcrank.ModConfig;
import icu.kudikan.mihandcrank.recipe.condition.HandCrankCondition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(MachineKubeRecipe.class)
public abstract class MachineKubeRecipeMixin {
	@Shadow
	public abstract MachineKubeRecipe processCondition(MachineProcessCondition condition);

	@Unique
	public ProcessConditionHelper handCrank() {
		return this.processCondition(new HandCrankCondition(ModConfig.INSTANCE.defaultMode.getAsBoolean(), ModConfig.INSTANCE.defaultClockwise.get().getAsInt()));
	}

	@Unique
	public ProcessConditionHelper handCrank(boolean inUse, int clockwise) {
		return this.processCondition(new HandCrankCondition(inUse, clockwise));
	}
}
