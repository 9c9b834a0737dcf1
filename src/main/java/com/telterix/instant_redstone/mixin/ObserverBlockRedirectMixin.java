/*
 * Routes both of class_2426's tick requests through RedstoneScheduler: the method_64310 call on a
 * class_3218 inside method_9588, and the one on a class_10225 inside method_10366. Each is
 * replaced by an entry whose callback re-runs method_9588 through ObserverBlockInvoker. That run
 * hits the first redirect again, so a follow-up tick scheduled during a fired callback goes back
 * into the queue instead of the world's. This works because runSinglePass removes an entry before
 * firing it.
 */
package com.telterix.instant_redstone.mixin;

import com.telterix.instant_redstone.RedstoneScheduler;

import net.minecraft.class_10225;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2426;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_2426.class)
public class ObserverBlockRedirectMixin {

    // Routes the follow-up scheduleTick call made inside the observer's
    // scheduledTick through our queue.
    @Redirect(
            method = "method_9588(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3218;method_64310(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;I)V"
            )
    )
    private void instantRedstone$redirectScheduledTick(
            class_3218 world, class_2338 pos, class_2248 block, int delay) {
        // The target here is already a class_3218, so no world check is needed before scheduling.
        RedstoneScheduler.schedule(world, pos, block, delay, (w, p) -> {
            class_2680 s = w.method_8320(p);
            if (s.method_26204() instanceof class_2426) {
                ((ObserverBlockInvoker) s.method_26204())
                        .instantRedstone$callScheduledTick(
                                s, w, p,
                                net.minecraft.class_5819.method_43047()
                        );
            }
        });
    }

    // Routes the scheduleTick call that arms the observer through our queue
    // when the tick view is a server world.
    @Redirect(
            method = "method_10366(Lnet/minecraft/class_4538;Lnet/minecraft/class_10225;Lnet/minecraft/class_2338;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_10225;method_64310(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;I)V"
            )
    )
    private void instantRedstone$redirectScheduleTick(
            class_10225 tickView, class_2338 pos, class_2248 block, int delay) {
        // A tick view that is not a class_3218 gets nothing scheduled, since the redirect replaces
        // the call.
        if (tickView instanceof class_3218 world) {
            RedstoneScheduler.schedule(world, pos, block, delay, (w, p) -> {
                class_2680 s = w.method_8320(p);
                // The instanceof check guards the cast to ObserverBlockInvoker if the block at the
                // position has changed.
                if (s.method_26204() instanceof class_2426) {
                    ((ObserverBlockInvoker) s.method_26204())
                            .instantRedstone$callScheduledTick(
                                    s, w, p,
                                    net.minecraft.class_5819.method_43047()
                            );
                }
            });
        }
    }
}
