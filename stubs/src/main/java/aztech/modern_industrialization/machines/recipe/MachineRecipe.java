/*
 * Keeps only a recipe's EU and process conditions, with no inputs or outputs as in MI's class.
 */
package aztech.modern_industrialization.machines.recipe;

import aztech.modern_industrialization.machines.recipe.condition.MachineProcessCondition;
import java.util.List;

// Stand-in for MI's MachineRecipe.
public class MachineRecipe {
	public final int eu;
	public List<MachineProcessCondition> conditions;

	public MachineRecipe(int eu, List<MachineProcessCondition> conditions) {
		this.eu = eu;
		this.conditions = conditions;
	}

	public boolean conditionsMatch(MachineProcessCondition.Context context) { return conditions.stream().allMatch(c -> c.canProcessRecipe(context, this)); }
}
