/*
 * Lets a cranking hand crank in front of a Tesseract modular crafter pay part of its energy. Both
 * redirects in tickRecipe look up the block entity next to the machine's facing side. If it is
 * cranking, the base recipe EU times the config multiplier is covered for free, and only the
 * remainder is checked against or drawn from the machine. Otherwise the original calls pass
 * through unchanged.
 */
package icu.kudikan.mihandcrank.mixin;

import aztech.modern_industrialization.machines.MachineBlockEntity;
import aztech.modern_industrialization.machines.recipe.condition.MachineProcessCondition;
import aztech.modern_industrialization.util.Simulation;

import icu.kudikan.mihandcrank.ModConfig;
import icu.kudikan.mihandcrank.util.HandCrankUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.swedz.tesseract.neoforge.compat.mi.component.craft.AbstractModularCrafterComponent;
import net.swedz.tesseract.neoforge.compat.mi.component.craft.ModularCrafterAccessBehavior;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(AbstractModularCrafterComponent.class)
public class AbstractModularCrafterComponentMixin<R> {
	@Shadow
	@Final
	protected MachineProcessCondition.Context conditionContext;

	@Shadow
	@Final
	@SuppressWarnings("rawtypes")
	protected ModularCrafterAccessBehavior behavior;

	@Shadow
	@SuppressWarnings("unused")
	protected R activeRecipe;

	@Redirect(method = "tickRecipe()Z", at = @At(value = "INVOKE", target = "Lnet/swedz/tesseract/neoforge/compat/mi/component/craft/ModularCrafterAccessBehavior;consumeEu(JLaztech/modern_industrialization/util/Simulation;)J"))
	public long redirectConsumeEu(ModularCrafterAccessBehavior instance, long max, Simulation simulation) {
		MachineBlockEntity machine = this.conditionContext.getBlockEntity();
		BlockPos checkPos = machine.getBlockPos().relative(machine.orientation.facingDirection);
		BlockEntity be = this.conditionContext.getLevel().getBlockEntity(checkPos);
		if (HandCrankUtil.isCranking(be)) {
			// The product is truncated to a long and clamped at zero. For example, base 8 EU with
			// multiplier 1.5 gives 12.
			long eu = Math.max((long) (this.behavior.getBaseRecipeEu() * ModConfig.INSTANCE.energyMultiplier.getAsDouble()), 0L);
			// The crank covers the whole request, so nothing is drawn from the machine and the
			// caller still sees max as consumed.
			if (eu >= max) return max;
			// With max 20 and eu 12, the machine is asked for 8; if it gives all 8 the result is
			// 20. If the machine gives less, the total drops by the same amount.
			return instance.consumeEu(max - eu, simulation) + eu;
		}
		return instance.consumeEu(max, simulation);
	}

	@Redirect(method = "tickRecipe()Z", at = @At(value = "INVOKE", target = "Lnet/swedz/tesseract/neoforge/compat/mi/component/craft/ModularCrafterAccessBehavior;canConsumeEu(J)Z"))
	public boolean redirectCanConsumeEu(ModularCrafterAccessBehavior instance, long amount) {
		MachineBlockEntity machine = this.conditionContext.getBlockEntity();
		BlockPos checkPos = machine.getBlockPos().relative(machine.orientation.facingDirection);
		BlockEntity be = this.conditionContext.getLevel().getBlockEntity(checkPos);
		if (HandCrankUtil.isCranking(be)) {
			long eu = Math.max((long) (this.behavior.getBaseRecipeEu() * ModConfig.INSTANCE.energyMultiplier.getAsDouble()), 0L);
			// The check passes whenever the crank alone covers the amount. Otherwise only the
			// shortfall must be available from the machine.
			if (eu >= amount) return true;
			return instance.canConsumeEu(amount - eu);
		}
		return instance.canConsumeEu(amount);
	}
}
