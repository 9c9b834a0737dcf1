/*
 * Replaces the method_64311 call inside class_2286's method_9998 with a RedstoneScheduler entry.
 * The game's delay becomes the entry's sub-tick countdown, so the comparator's follow-up tick
 * arrives after delay divided by the multiplier server ticks. When the entry fires, the callback
 * looks up the current state and calls method_9588 through ComparatorBlockInvoker with a fresh
 * random from class_5819.method_43047.
 */
package com.telterix.instant_redstone.mixin;

import com.telterix.instant_redstone.RedstoneScheduler;

import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2248;
import net.minecraft.class_2286;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_2286.class)
public class ComparatorBlockRedirectMixin {

    // Same approach as AbstractRedstoneGateBlock: intercept updatePowered's scheduleTick call.
    @Redirect(
            method = "method_9998(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1937;method_64311(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;ILnet/minecraft/class_1953;)V"
            )
    )
    private void instantRedstone$redirectUpdatePowered(
            class_1937 world, class_2338 pos, class_2248 block,
            int delay, class_1953 priority) {
        // A redirect replaces the original call, so on a world that is not a class_3218 no tick is
        // scheduled at all.
        if (world instanceof class_3218 serverWorld) {
            RedstoneScheduler.schedule(serverWorld, pos, block, delay, (w, p) -> {
                class_2680 s = w.method_8320(p);
                // The state is re-read at fire time, and the instanceof check guards the cast to
                // ComparatorBlockInvoker, which is only valid on class_2286.
                if (s.method_26204() instanceof class_2286) {
                    ((ComparatorBlockInvoker) s.method_26204())
                            .instantRedstone$callScheduledTick(
                                    s, w, p,
                                    net.minecraft.class_5819.method_43047()
                            );
                }
            });
        }
    }
}
