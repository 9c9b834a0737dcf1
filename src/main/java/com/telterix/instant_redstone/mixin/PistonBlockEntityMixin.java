/*
 * After class_2669's static method_31707 returns, calls it again up to multiplier minus one more
 * times in the same tick. The extra calls stop early once method_11015 on the block entity returns
 * true. A static flag makes the nested calls return at once, so they add no extra runs of their
 * own.
 */
package com.telterix.instant_redstone.mixin;

import com.telterix.instant_redstone.RedstoneSpeedConfig;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2669;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2669.class)
public class PistonBlockEntityMixin {

    private static boolean instantRedstone$inExtraPass = false;

    @Inject(
            method = "method_31707(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2669;)V",
            at = @At("RETURN")
    )
    private static void instantRedstone$speedUpProgress(
            class_1937 world, class_2338 pos, class_2680 state,
            class_2669 blockEntity, CallbackInfo ci) {

        // The flag is shared by every class_2669 instance, so any call made during the extra runs
        // returns immediately.
        if (instantRedstone$inExtraPass) return;

        // Multiplier 3 gives two extra calls, three runs in total per tick; the minimum of 1
        // leaves the game's single run unchanged.
        int multiplier = RedstoneSpeedConfig.getMultiplierFor(state.method_26204());
        if (multiplier <= 1) return;

        instantRedstone$inExtraPass = true;
        try {
            // method_11015 is checked before each extra call, so no further calls run once it
            // reports true.
            for (int i = 1; i < multiplier && !blockEntity.method_11015(); i++) {
                class_2669.method_31707(world, pos, state, blockEntity);
            }
        } finally {
            instantRedstone$inExtraPass = false;
        }
    }
}
