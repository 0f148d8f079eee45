package host;

import aztech.modern_industrialization.compat.kubejs.recipe.MachineKubeRecipe;
import aztech.modern_industrialization.machines.MachineBlockEntity;
import aztech.modern_industrialization.machines.components.CrafterComponent;
import aztech.modern_industrialization.machines.recipe.MachineRecipe;
import aztech.modern_industrialization.machines.recipe.condition.*;
import com.google.gson.*;
import com.simibubi.create.content.kinetics.crank.HandCrankBlockEntity;
import icu.kudikan.mihandcrank.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.entity.BlockEntity.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.swedz.tesseract.neoforge.compat.mi.component.craft.AbstractModularCrafterComponent;
import org.mozilla.javascript.*;

// Stand-in for the game, with NeoForge, MI, Tesseract and KubeJS: runs the mod's jobs on a pack folder.
public class Game {
	public final List<RecipeHolder<?>> recipes = new ArrayList<>();
	public final ModContainer mod;
	private final IEventBus gameBus = BusBuilder.builder().build();

	// FML's part, with the config files in configDir.
	public Game(Path configDir) {
		mod = new ModContainer(MIHandCrank.MODID, configDir);
		new MIHandCrank(mod.getEventBus(), mod);
		new ModClient(mod);
		gameBus.register(MIHandCrank.class);
	}

	/**
	 * Passes null as the parent screen, where NeoForge's mod list passes its own screen.
	 */
	public Object configScreen() { return mod.getCustomExtension(IConfigScreenFactory.class).createScreen(mod, null); }

	// The KubeJS binding: event.machine(id, eu) makes an MI machine recipe.
	public MachineKubeRecipe machine(String id, int eu) {
		MachineRecipe recipe = new MachineRecipe(eu, new ArrayList<>());
		recipes.add(new RecipeHolder<>(ResourceLocation.parse(id), recipe));
		return new MachineKubeRecipe(recipe);
	}

	public void runScript(String script) {
		Context cx = Context.enter();
		Scriptable scope = cx.initStandardObjects();
		ScriptableObject.putProperty(scope, "event", Context.javaToJS(this, scope));
		cx.evaluateString(scope, script, "script", 1, null);
		Context.exit();
	}

	public void reload() {
		AddReloadListenerEvent event = gameBus.post(new AddReloadListenerEvent(new ReloadableServerResources(new RecipeManager(recipes))));
		// Listeners run at once on the calling thread with a null resource manager and null
		// profilers, where the game runs them on its background and main executors.
		event.listeners.forEach(l -> l.reload(CompletableFuture::completedFuture, null, null, null, Runnable::run, Runnable::run).join());
	}

	public static String describe(MachineProcessCondition condition) {
		List<Component> lines = new ArrayList<>();
		condition.appendDescription(lines);
		return condition.icon().item() + " " + lines;
	}

	// A machine facing north, and in front a hand crank turning for crankInUse more ticks (none when below 0).
	public static MachineBlockEntity machine(long baseRecipeEu, int crankInUse, boolean backwards) {
		Level level = new Level();
		MachineBlockEntity machine = new MachineBlockEntity(new BlockPos(0, 0, 0), new BlockPos(0, 0, -1), baseRecipeEu);
		HandCrankBlockEntity crank = new HandCrankBlockEntity(new BlockPos(0, 0, -1));
		crank.inUse = crankInUse;
		crank.backwards = backwards;
		level.setBlockEntity(machine);
		if (crankInUse >= 0) level.setBlockEntity(crank);
		return machine;
	}

	// Ticks an MI or a modular crafter once: the EU drawn from storedEu, or -1 when it did not run.
	@SuppressWarnings("unchecked")
	public static long tick(boolean modular, MachineBlockEntity machine, long storedEu, RecipeHolder<?> recipe) {
		machine.storedEu = storedEu;
		boolean ran = modular ? new AbstractModularCrafterComponent<Object>(machine, machine, recipe) {}.tickRecipe() : new CrafterComponent(machine, machine, (RecipeHolder<MachineRecipe>) recipe).tickRecipe();
		return ran ? storedEu - machine.storedEu : -1;
	}

	public static void main(String[] args) throws Exception {
		Path pack = Path.of(args[0]);
		Game game = new Game(pack.resolve("config"));
		System.out.println(game.configScreen());
		for (Path file : Files.list(pack.resolve("recipes")).sorted().toList()) {
			JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
			Object recipe = json;
			if (json.get("type").getAsString().startsWith("modern_industrialization:"))
				recipe = new MachineRecipe(json.get("eu").getAsInt(), json.has("process_conditions") ? json.getAsJsonArray("process_conditions").asList().stream().map(MachineProcessConditions::decode).toList() : List.of());
			game.recipes.add(new RecipeHolder<>(ResourceLocation.parse("pack:" + file.getFileName().toString().replace(".json", "")), recipe));
		}
		for (Path file : Files.list(pack.resolve("kubejs")).sorted().toList()) game.runScript(Files.readString(file));
		game.reload();
		String[] cranks = {"none", "idle", "turning", "turning backwards"};
		for (RecipeHolder<?> holder : game.recipes) {
			System.out.println(holder.id() + ": " + (holder.value() instanceof MachineRecipe r ? r.eu + " EU/t" : holder.value()));
			if (!(holder.value() instanceof MachineRecipe recipe)) continue;
			recipe.conditions.forEach(c -> System.out.println("  " + describe(c)));
			for (int i = 0; i < 4; i++) {
				MachineBlockEntity machine = machine(4, i - 1, i == 3);
				System.out.println("  crank " + cranks[i] + ": MI crafter drew " + tick(false, machine, 100, holder) + " EU, modular crafter drew " + tick(true, machine, 100, holder) + " EU (-1: did not run)");
			}
		}
	}
}
