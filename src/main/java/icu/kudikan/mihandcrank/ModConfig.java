/*
 * Holds the startup config that decides which hand-crank condition is added to machine recipes and
 * how much energy a cranking hand crank supplies. The static block builds the single instance and
 * the spec from one builder, so every value field is defined before SPEC is built and registered.
 * The recipe reload listener, the KubeJS helper and the energy mixins read these values. Each
 * entry is marked as needing a world restart.
 */
package icu.kudikan.mihandcrank;

import icu.kudikan.mihandcrank.recipe.condition.HandCrankCondition;
import icu.kudikan.mihandcrank.util.ConfigBuilder;

import net.minecraft.util.StringRepresentable;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.jetbrains.annotations.NotNull;

public final class ModConfig {
    public static final ModConfig INSTANCE;
    public static final ModConfigSpec SPEC;

    static {
        final ConfigBuilder builder = new ConfigBuilder();
        // Order matters here: the constructor defines the entries on the builder, and building the
        // spec first would leave them out.
        INSTANCE = new ModConfig(builder);
        SPEC = builder.build();
    }

    public ModConfigSpec.BooleanValue enabled;
    public ModConfigSpec.BooleanValue defaultMode;
    public ModConfigSpec.EnumValue<Clockwise> defaultClockwise;
    public ModConfigSpec.DoubleValue energyMultiplier;

    private ModConfig(ConfigBuilder builder) {
        this.enabled = builder.start("enabled", "Enabled", """
                Whether add default hand crank condition to all MI recipes""")
                .worldRestart().define("enabled", true);
        this.defaultMode = builder.start("defaultMode", "Default Mode", """
                Default mode for hand crank condition.
                
                - true  : Machine requires an actively cranking hand crank in front to operate.
                - false : Machine must NOT have an actively cranking hand crank in front.
                """)
                .worldRestart().define("defaultMode", true);
        this.defaultClockwise = builder.start("defaultClockwise", "Default Clockwise", """
                Default rotation direction required for the hand crank condition.
                Possible values:
                - NONE             : No directional requirement (any rotation is ignored).
                - CLOCKWISE        : Requires clockwise rotation.
                - ANTICLOCKWISE    : Requires counter‑clockwise rotation.
                - RANDOM           : Randomly chooses CLOCKWISE or ANTICLOCKWISE or NONE when startup.
                - EXTENDED_RANDOM  : Randomly chooses CLOCKWISE or ANTICLOCKWISE or NONE, and randomly change mode when startup.
                """)
                .worldRestart().defineEnum("defaultClockwise", Clockwise.RANDOM);
        this.energyMultiplier = builder.start("energyMultiplier", "Energy Multiplier", """
                Default Energy Multiplier for hand crank.""")
                .worldRestart().defineInRange("energyMultiplier", 1F, 0, Float.MAX_VALUE);
    }

    public enum Clockwise implements StringRepresentable {
        NONE, CLOCKWISE, ANTICLOCKWISE, RANDOM, EXTENDED_RANDOM;

        @Override
        public @NotNull String getSerializedName() {
            return name();
        }

        /**
         * Maps each constant to the int the condition stores. CLOCKWISE gives 1 and ANTICLOCKWISE
         * gives -1. NONE falls to the default and gives 0. RANDOM and EXTENDED_RANDOM give
         * HandCrankCondition's own mode constants.
         */
        public int getAsInt() {
            return switch (this) {
                case CLOCKWISE -> 1;
                case ANTICLOCKWISE -> -1;
                case RANDOM -> HandCrankCondition.RANDOM_MODE;
                case EXTENDED_RANDOM -> HandCrankCondition.EXTENDED_RANDOM_MODE;
                default -> 0;
            };
        }
    }
}
