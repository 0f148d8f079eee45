/*
 * Static checks on a block entity: whether it is a Create hand crank, and whether that crank is
 * being turned.
 */
package icu.kudikan.mihandcrank.util;

import com.simibubi.create.content.kinetics.crank.HandCrankBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntity;

public class HandCrankUtil {
    public static boolean isHandCrank(BlockEntity blockEntity) {
        return blockEntity instanceof HandCrankBlockEntity;
    }

    /**
     * Null or a non-crank block entity fails the instanceof test and gives false.
     */
    public static boolean isCranking(BlockEntity blockEntity) {
        if (blockEntity instanceof HandCrankBlockEntity handCrank) {
            return handCrank.inUse > 0;
        } else {
            return false;
        }
    }
}
