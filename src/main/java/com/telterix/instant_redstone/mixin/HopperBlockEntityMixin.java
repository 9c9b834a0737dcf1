package com.telterix.instant_redstone.mixin;

import com.telterix.instant_redstone.RedstoneSpeedConfig;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2614;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2614.class)
public class HopperBlockEntityMixin {

    // Guard flag: set to true while we run extra transfer passes so that
    // the recursive calls do NOT trigger further extra passes themselves.
    private static boolean instantRedstone$inExtraPass = false;

    @Inject(
            method = "method_31692(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2614;)V",
            at = @At("RETURN")
    )
    private static void instantRedstone$speedUpTransfer(
            class_1937 world, class_2338 pos, class_2680 state,
            class_2614 blockEntity, CallbackInfo ci) {

        if (instantRedstone$inExtraPass) return;

        int multiplier = RedstoneSpeedConfig.getMultiplierFor(state.method_26204());
        if (multiplier <= 1) return;

        // Run (multiplier - 1) extra transfer cycles to match N sub-ticks.
        instantRedstone$inExtraPass = true;
        try {
            for (int i = 1; i < multiplier; i++) {
                class_2614.method_31692(world, pos, state, blockEntity);
            }
        } finally {
            instantRedstone$inExtraPass = false;
        }
    }
}
