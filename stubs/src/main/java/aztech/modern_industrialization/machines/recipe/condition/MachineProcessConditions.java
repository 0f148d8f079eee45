package aztech.modern_industrialization.machines.recipe.condition;

import com.google.gson.JsonElement;
import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

// Stand-in for MI's MachineProcessConditions.
public class MachineProcessConditions {
	private static final Map<String, MapCodec<? extends MachineProcessCondition>> CODECS = new HashMap<>();

	/**
	 * The stream codec is ignored here, unlike MI, which registers it for network sync.
	 */
	public static <T extends MachineProcessCondition> void register(ResourceLocation id, MapCodec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { CODECS.put(id.toString(), codec); }

	public static MachineProcessCondition decode(JsonElement json) { return CODECS.get(json.getAsJsonObject().get("id").getAsString()).decode(json.getAsJsonObject()); }
}
