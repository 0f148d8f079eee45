/*
 * Defines a recipe condition for a machine that requires, or forbids, a Create hand crank being
 * turned on the block directly in front of the machine. It holds two fields: whether cranking is
 * required, and a direction of -1, 0 or 1, where 0 accepts either direction. Two sentinel
 * direction values make the constructor choose these fields at random. Both codecs rebuild the
 * condition through that constructor, and the player-facing description follows the same two
 * fields.
 */
package icu.kudikan.mihandcrank.recipe.condition;

import aztech.modern_industrialization.machines.recipe.MachineRecipe;
import aztech.modern_industrialization.machines.recipe.condition.MachineProcessCondition;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.crank.HandCrankBlockEntity;

import icu.kudikan.mihandcrank.MIHandCrank;
import icu.kudikan.mihandcrank.util.HandCrankUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public record HandCrankCondition(boolean inUse, int clockwise) implements MachineProcessCondition {
    /**
     * Sentinel for clockwise that the constructor replaces with a random direction of -1, 0 or 1.
     */
    public static final int RANDOM_MODE = 233;
    /**
     * Sentinel that also randomizes inUse, then continues through the RANDOM_MODE handling.
     */
    public static final int EXTENDED_RANDOM_MODE = 25565;

    public static final MapCodec<HandCrankCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.BOOL.fieldOf("inUse").forGetter(HandCrankCondition::inUse),
                    Codec.INT.fieldOf("clockwise").forGetter(HandCrankCondition::clockwise))
            .apply(instance, HandCrankCondition::new));

    /**
     * Encodes the fields as the constructor resolved them, so sentinels are never written and the
     * receiver rebuilds the already chosen values.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HandCrankCondition> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.BOOL, HandCrankCondition::inUse, ByteBufCodecs.VAR_INT, HandCrankCondition::clockwise, HandCrankCondition::new);
    public static final Component CRANK_NAME = Component.translatable("block.create.hand_crank").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD);
    public static final Component NO_CRANK_NAME = Component.translatable("block.create.hand_crank").withStyle(ChatFormatting.GOLD, ChatFormatting.STRIKETHROUGH);

    public HandCrankCondition(boolean inUse, int clockwise) {
        // Every construction, including every codec decode, draws fresh random values, so two
        // conditions built from the same sentinel can differ.
        if (clockwise == EXTENDED_RANDOM_MODE) {
            this.inUse = MIHandCrank.RAND.nextBoolean();
            clockwise = RANDOM_MODE;
        } else {
            this.inUse = inUse;
        }

        if (clockwise == RANDOM_MODE) {
            // nextInt(3) yields 0 to 2, so the stored direction is -1, 0 or 1.
            this.clockwise = MIHandCrank.RAND.nextInt(3) - 1;
        } else {
            // Any other value is forced into range; for example, 5 becomes 1 and -7 becomes -1.
            this.clockwise = Math.clamp(clockwise, -1, 1);

        }
    }

    @Override
    public boolean canProcessRecipe(@NotNull Context context, @NotNull MachineRecipe machineRecipe) {
        // Only the single block next to the machine on its facing side is checked.
        BlockPos checkPos = context.getBlockEntity().getBlockPos().relative(context.getBlockEntity().orientation.facingDirection);
        BlockEntity be = context.getLevel().getBlockEntity(checkPos);
        boolean result;
        if (HandCrankUtil.isHandCrank(be)) {

            HandCrankBlockEntity crank = (HandCrankBlockEntity) be;
            boolean isCranking = crank.inUse > 0;
            // A crank with backwards set counts as direction 1, and any other crank counts as -1,
            // which are the values compared against clockwise.
            int actualDirection = crank.backwards ? 1 : -1;
            if (inUse) {
                // A clockwise of 0 accepts cranking in either direction.
                result = isCranking && (clockwise == 0 || clockwise == actualDirection);
            } else {
                result = !isCranking;
            }
        } else {
            // With no crank in front, the condition holds only when cranking is not required.
            result = !inUse;
        }

        return result;
    }

    @Override
    public @NotNull ItemStack icon() {
        return AllBlocks.HAND_CRANK.getDefaultState().getBlock().asItem().getDefaultInstance();
    }

    @Override
    public void appendDescription(@NotNull List<Component> list) {
        if (inUse) {
            Component direction;
            if (clockwise == 1) {
                direction = Component.translatable("text.mihandcrank.clockwise").withStyle(ChatFormatting.GREEN);
            } else if (clockwise == -1) {
                direction = Component.translatable("text.mihandcrank.counterclockwise").withStyle(ChatFormatting.AQUA);
            } else {
                direction = Component.empty();
            }
            list.add(Component.translatable("text.mihandcrank.need_front", direction, CRANK_NAME));
        } else {
            list.add(Component.translatable("text.mihandcrank.blocked", NO_CRANK_NAME));
        }
    }

    @Override
    public @NotNull MapCodec<? extends MachineProcessCondition> codec() {
        return CODEC;
    }

    @Override
    public @NotNull StreamCodec<? super RegistryFriendlyByteBuf, ? extends MachineProcessCondition> streamCodec() {
        return STREAM_CODEC;
    }
}
