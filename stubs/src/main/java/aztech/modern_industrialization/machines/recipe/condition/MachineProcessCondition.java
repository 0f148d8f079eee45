package aztech.modern_industrialization.machines.recipe.condition;

import aztech.modern_industrialization.machines.MachineBlockEntity;
import aztech.modern_industrialization.machines.recipe.MachineRecipe;
import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity.Level;

// Stand-in for MI's MachineProcessCondition.
public interface MachineProcessCondition {
	boolean canProcessRecipe(Context context, MachineRecipe recipe);

	void appendDescription(List<Component> list);

	ItemStack icon();

	MapCodec<? extends MachineProcessCondition> codec();

	StreamCodec<? super RegistryFriendlyByteBuf, ? extends MachineProcessCondition> streamCodec();

	/**
	 * Here getLevel returns the stub BlockEntity.Level map, not Minecraft's Level.
	 */
	interface Context {
		MachineBlockEntity getBlockEntity();

		Level getLevel();
	}
}
