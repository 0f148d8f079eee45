/*
 * Bootstraps the mod. The constructor registers the startup config spec and the hand-crank process
 * condition with Modern Industrialization's condition registry. The reload hook hands the server
 * resources to the shared recipe listener and then adds that listener to the reload.
 */
package icu.kudikan.mihandcrank;

import aztech.modern_industrialization.machines.recipe.condition.MachineProcessConditions;

import icu.kudikan.mihandcrank.event.RecipeReloadListener;
import icu.kudikan.mihandcrank.recipe.condition.HandCrankCondition;

import java.util.logging.Logger;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

@Mod(MIHandCrank.MODID)
@EventBusSubscriber
public class MIHandCrank {
	public static final String MODID = "mihandcrank";
	public static final Logger LOGGER = Logger.getLogger(MIHandCrank.MODID);
	public static final RandomSource RAND = RandomSource.createNewThreadLocalInstance();

	public MIHandCrank(IEventBus modEventBus, ModContainer modContainer) {
		modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.STARTUP, ModConfig.SPEC);
		// Registers the condition under the id mihandcrank:hand_crank with its codec and stream
		// codec, so recipes carrying it can be decoded from data and sent to clients.
		MachineProcessConditions.register(ResourceLocation.fromNamespaceAndPath(MODID, "hand_crank"), HandCrankCondition.CODEC, HandCrankCondition.STREAM_CODEC);
	}

	@SubscribeEvent
	public static void onAddReloadListener(AddReloadListenerEvent event) {
		// The listener reaches the recipe manager through these resources, so the field is filled
		// before the listener is added and long before its reload runs.
		RecipeReloadListener.INSTANCE.resources = event.getServerResources();
		event.addListener(RecipeReloadListener.INSTANCE);
	}
}
