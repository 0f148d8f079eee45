/*
 * Applies the same hand-crank energy offset to Modern Industrialization's own crafter component,
 * but only to the consumeEu call in tickRecipe. While a recipe is active and the block entity in
 * front of the machine's facing side is cranking, the base recipe EU times the config multiplier
 * counts toward the request. Only the rest is taken from the machine. Unlike the modular crafter
 * mixin, canConsumeEu is not redirected here.
 */
package icu.kudikan.mihandcrank.mixin;

import aztech.modern_industrialization.machines.MachineBlockEntity;
import aztech.modern_industrialization.machines.components.CrafterComponent;
import aztech.modern_industrialization.machines.recipe.MachineRecipe;
import aztech.modern_industrialization.machines.recipe.condition.MachineProcessCondition;
import aztech.modern_industrialization.util.Simulation;

import icu.kudikan.mihandcrank.ModConfig;
import icu.kudikan.mihandcrank.util.HandCrankUtil;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(CrafterComponent.class)
public class CrafterComponentMixin {
	@Shadow
	@Nullable
	private RecipeHolder<MachineRecipe> activeRecipe;

	@Shadow
	@Final
	private CrafterComponent.Behavior behavior;

	@Shadow
	@Final
	private MachineProcessCondition.Context conditionContext;

	@Redirect(method = "tickRecipe()Z", at = @At(value = "INVOKE", target = "Laztech/modern_industrialization/machines/components/CrafterComponent$Behavior;consumeEu(JLaztech/modern_industrialization/util/Simulation;)J"))
	public long redirectConsumeEu(CrafterComponent.Behavior instance, long max, Simulation simulation) {
		// With no active recipe, the original call runs unchanged.
		if (this.activeRecipe != null) {
			MachineBlockEntity machine = this.conditionContext.getBlockEntity();
			BlockPos checkPos = machine.getBlockPos().relative(machine.orientation.facingDirection);
			BlockEntity be = this.conditionContext.getLevel().getBlockEntity(checkPos);
			if (HandCrankUtil.isCranking(be)) {
				// For example, base 4 EU with multiplier 0.5 gives 2, so a request of 10 draws 8
				// from the machine and returns up to 10.
				long eu = Math.max((long) (this.behavior.getBaseRecipeEu() * ModConfig.INSTANCE.energyMultiplier.getAsDouble()), 0L);
				if (eu >= max) return max;
				return instance.consumeEu(max - eu, simulation) + eu;
			}
		}
		return instance.consumeEu(max, simulation);
	}
}
