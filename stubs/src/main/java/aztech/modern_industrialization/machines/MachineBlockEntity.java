package aztech.modern_industrialization.machines;

import aztech.modern_industrialization.machines.components.CrafterComponent;
import aztech.modern_industrialization.machines.recipe.condition.MachineProcessCondition;
import aztech.modern_industrialization.util.Simulation;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.swedz.tesseract.neoforge.compat.mi.component.craft.ModularCrafterAccessBehavior;

// Stand-in for an MI machine, with an EU storage that its crafters draw from.
public class MachineBlockEntity extends BlockEntity implements MachineProcessCondition.Context, CrafterComponent.Behavior, ModularCrafterAccessBehavior<Object> {
	public final OrientationComponent orientation = new OrientationComponent();
	private final long baseRecipeEu;
	public long storedEu;

	public MachineBlockEntity(BlockPos pos, BlockPos facing, long baseRecipeEu) {
		super(pos);
		orientation.facingDirection = facing;
		this.baseRecipeEu = baseRecipeEu;
	}

	public MachineBlockEntity getBlockEntity() { return this; }

	/**
	 * The simulation argument is ignored and EU always leaves storedEu; in MI, Simulation.SIMULATE
	 * leaves storage unchanged.
	 */
	public long consumeEu(long max, Simulation simulation) {
		long drawn = Math.min(max, storedEu);
		storedEu -= drawn;
		return drawn;
	}

	public boolean canConsumeEu(long amount) { return storedEu >= amount; }

	public long getBaseRecipeEu() { return baseRecipeEu; }

	public static class OrientationComponent { public BlockPos facingDirection; }
}
