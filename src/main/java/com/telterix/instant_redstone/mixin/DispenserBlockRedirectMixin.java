/*
 * Replaces the method_64310 call inside class_2315's method_9612 with a RedstoneScheduler entry.
 * The game's delay becomes the sub-tick countdown, so the block's scheduled tick speeds up with
 * its multiplier. On firing, the callback re-reads the state and runs method_9588 through
 * DispenserBlockInvoker with a fresh random.
 */
package com.telterix.instant_redstone.mixin;

import com.telterix.instant_redstone.RedstoneScheduler;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_2315.class)
public class DispenserBlockRedirectMixin {

    @Redirect(
            method = "method_9612(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;Lnet/minecraft/class_9904;Z)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1937;method_64310(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;I)V"
            )
    )
    private void instantRedstone$redirectNeighborUpdate(
            class_1937 world, class_2338 pos, class_2248 block, int delay) {
        // Only server worlds can hold scheduler entries; on any other world the redirected call
        // does nothing.
        if (world instanceof class_3218 serverWorld) {
            RedstoneScheduler.schedule(serverWorld, pos, block, delay, (w, p) -> {
                class_2680 s = w.method_8320(p);
                // Guards the cast to DispenserBlockInvoker in case a different block type now
                // occupies the position.
                if (s.method_26204() instanceof class_2315) {
                    ((DispenserBlockInvoker) s.method_26204())
                            .instantRedstone$callScheduledTick(
                                    s, w, p,
                                    net.minecraft.class_5819.method_43047()
                            );
                }
            });
        }
    }
}
