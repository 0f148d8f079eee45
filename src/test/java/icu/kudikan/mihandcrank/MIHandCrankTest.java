/*
 * Checks the mod through Game, which builds the mod, registers its config and reads
 * mihandcrank-startup.toml from a temp folder. load overwrites that one file and builds a new
 * Game, so the static INSTANCE values come from the latest load. The config tests read those
 * values back. The recipe tests add machine recipes, call reload and read each recipe's condition
 * list by index. gate and Game.tick check a condition or a crafter against a machine with a crank
 * in front.
 */
package icu.kudikan.mihandcrank;

import static aztech.modern_industrialization.machines.recipe.condition.MachineProcessConditions.decode;
import static host.Game.*;
import static icu.kudikan.mihandcrank.ModConfig.INSTANCE;
import static org.junit.jupiter.api.Assertions.*;

import aztech.modern_industrialization.machines.recipe.MachineRecipe;
import com.google.gson.*;
import host.Game;
import icu.kudikan.mihandcrank.recipe.condition.HandCrankCondition;
import java.nio.file.*;
import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.crafting.RecipeHolder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The mod, started as the game stand-in starts it: one test for each thing it does.
class MIHandCrankTest {
	@TempDir
	static Path dir;
	/**
	 * A 10 EU/t recipe with no conditions, so in the tick tests only the crank's EU share changes
	 * what is drawn.
	 */
	static final RecipeHolder<?> RECIPE = new RecipeHolder<>(null, new MachineRecipe(10, List.of()));

	/**
	 * The file name matches what ModContainer.registerConfig builds for the STARTUP type: the mod
	 * id, a dash, the lowercase type name, then .toml.
	 */
	static Game load(String config) throws Exception {
		Files.writeString(dir.resolve("mihandcrank-startup.toml"), config);
		return new Game(dir);
	}

	/**
	 * Uses base EU 0 and a null recipe; crankInUse below 0 leaves no crank in front, 0 gives an
	 * idle crank and above 0 a turning one.
	 */
	static boolean gate(boolean inUse, int clockwise, int crankInUse, boolean backwards) {
		return new HandCrankCondition(inUse, clockwise).canProcessRecipe(machine(0, crankInUse, backwards), null);
	}

	/**
	 * The index follows the order recipes were added; a recipe at that index that is not a
	 * MachineRecipe throws ClassCastException.
	 */
	static List<?> conditions(Game game, int index) { return ((MachineRecipe) game.recipes.get(index).value()).conditions; }

	@Test
	void loadRegistersConfigAndCondition() throws Exception {
		assertSame(ModConfig.SPEC, load("").mod.configs.get(net.neoforged.fml.config.ModConfig.Type.STARTUP));
		// Decoding by id works only because loading registered the condition's codec; gson's
		// lenient parser accepts the single quotes and bare names.
		assertEquals(new HandCrankCondition(true, 1), decode(JsonParser.parseString("{id:'mihandcrank:hand_crank',inUse:true,clockwise:1}")));
	}

	@Test
	void configFileIsWrittenReadAndChecked() throws Exception {
		// A lowercase enum name is accepted, and the rewritten file gains the missing enabled
		// entry with its comment.
		load("energyMultiplier = 0.5\ndefaultClockwise = \"anticlockwise\"\n");
		assertTrue(Files.readString(dir.resolve("mihandcrank-startup.toml")).contains("#Whether add default hand crank condition to all MI recipes\nenabled = true"));
		assertEquals(List.of(0.5, ModConfig.Clockwise.ANTICLOCKWISE), List.of(INSTANCE.energyMultiplier.get(), INSTANCE.defaultClockwise.get()));
		// Out-of-range and unknown values are replaced rather than rejected: -1 becomes 1.0 and
		// SIDEWAYS becomes RANDOM.
		load("energyMultiplier = -1\ndefaultClockwise = \"SIDEWAYS\"\n");
		assertEquals(List.of(1.0, ModConfig.Clockwise.RANDOM), List.of(INSTANCE.energyMultiplier.get(), INSTANCE.defaultClockwise.get()));
	}

	@Test
	void configScreenShowsLabels() throws Exception {
		// The screen lists each entry by its English name with its value; entries absent from the
		// file show true and RANDOM.
		assertTrue(load("energyMultiplier = 2.0\n").configScreen().toString().contains("Default Mode = true\nDefault Clockwise = RANDOM\nEnergy Multiplier = 2.0"));
	}

	@Test
	void reloadAddsDefaultConditionsWhenEnabled() throws Exception {
		// With enabled and defaultMode unset, a recipe with no conditions gets
		// HandCrankCondition(true, 1), because CLOCKWISE gives 1. A recipe that already has a
		// condition keeps it, and the JSON recipe is skipped.
		Game game = load("defaultClockwise = \"CLOCKWISE\"\n");
		game.machine("test:plain", 8);
		game.machine("test:own", 8).processCondition(new HandCrankCondition(false, 0));
		game.recipes.add(new RecipeHolder<>(null, new JsonObject()));
		game.reload();
		assertEquals(List.of(List.of(new HandCrankCondition(true, 1)), List.of(new HandCrankCondition(false, 0))), List.of(conditions(game, 0), conditions(game, 1)));
		// With enabled = false, reload leaves the condition list empty.
		game = load("enabled = false\n");
		game.machine("test:off", 8);
		game.reload();
		assertEquals(List.of(), conditions(game, 0));
	}

	@Test
	void machineGateFollowsTheCrankInFront() {
		// With inUse true the crank must be turning; direction 1 needs backwards, -1 forwards and
		// 0 either. With inUse false the check passes when the crank is idle or absent. For
		// example, gate(true, 1, 5, false) fails only on direction.
		assertTrue(gate(true, 0, 5, false) && gate(true, 1, 5, true) && gate(true, -1, 5, false) && gate(false, 0, 0, false) && gate(false, 1, -1, false));
		assertFalse(gate(true, 0, 0, false) || gate(true, 0, -1, false) || gate(true, 1, 5, false) || gate(true, -1, 5, true) || gate(false, 0, 5, false));
	}

	@Test
	void conditionTravelsAndRollsOnce() {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		// A clockwise of -7 comes back from the network codec as -1.
		HandCrankCondition.STREAM_CODEC.encode(buf, new HandCrankCondition(false, -7));
		assertEquals(new HandCrankCondition(false, -1), HandCrankCondition.STREAM_CODEC.decode(buf));
		Set<HandCrankCondition> rolled = new HashSet<>();
		// A condition's random roll stays fixed: each of the 300 conditions equals itself after a
		// JSON round trip, and exactly six distinct values appear.
		for (int i = 0; i < 300; i++) {
			HandCrankCondition condition = new HandCrankCondition(true, i % 2 == 0 ? HandCrankCondition.RANDOM_MODE : HandCrankCondition.EXTENDED_RANDOM_MODE);
			JsonObject json = JsonParser.parseString("{id:'mihandcrank:hand_crank'}").getAsJsonObject();
			HandCrankCondition.CODEC.encode(condition, json);
			assertEquals(condition, decode(json));
			rolled.add(condition);
		}
		assertEquals(6, rolled.size());
	}

	@Test
	void recipeViewerShowsIconAndEnglish() {
		// The text is the icon's item id followed by the English lines; -1 reads as
		// counterclockwise.
		assertEquals("create:hand_crank [Needs a Hand Crank turning in front, counterclockwise]", describe(new HandCrankCondition(true, -1)));
		assertEquals("create:hand_crank [Stops while a Hand Crank turns in front]", describe(new HandCrankCondition(false, 1)));
	}

	@Test
	void crankPaysPartOfMiCrafterEu() throws Exception {
		load("energyMultiplier = 0.5\n");
		// At multiplier 0.5 a turning crank pays half the machine's base EU. Base 8 gives 10 - 4 =
		// 6. Base 5 leaves 8, since the 2.5 share is not paid in full. Base 40 leaves 0 and the
		// crafter still runs. An idle crank pays nothing.
		assertEquals(List.of(6L, 8L, 0L, 10L), List.of(tick(false, machine(8, 5, false), 100, RECIPE), tick(false, machine(5, 5, false), 100, RECIPE), tick(false, machine(40, 5, false), 100, RECIPE), tick(false, machine(8, 0, false), 100, RECIPE)));
	}

	@Test
	void crankPaysPartOfModularCrafterEu() throws Exception {
		load("energyMultiplier = 0.5\n");
		// The modular crafter pays the same share whichever way the crank turns; with 5 EU stored
		// and 6 due, it does not run.
		assertEquals(List.of(6L, 0L, -1L), List.of(tick(true, machine(8, 5, true), 100, RECIPE), tick(true, machine(40, 5, false), 0, RECIPE), tick(true, machine(8, 5, false), 5, RECIPE)));
	}

	@Test
	void kubeJsScriptsAddTheCondition() throws Exception {
		Game game = load("defaultMode = false\ndefaultClockwise = \"CLOCKWISE\"\n");
		// handCrank() with no arguments takes defaultMode and defaultClockwise from the config;
		// explicit arguments are used as given.
		game.runScript("event.machine('test:a', 8).handCrank(); event.machine('test:b', 8).handCrank(false, -1)");
		assertEquals(List.of(List.of(new HandCrankCondition(false, 1)), List.of(new HandCrankCondition(false, -1))), List.of(conditions(game, 0), conditions(game, 1)));
	}
}
