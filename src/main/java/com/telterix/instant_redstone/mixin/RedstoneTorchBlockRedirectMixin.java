/*
 * Reroutes two method_64310 calls in class_2459 into RedstoneScheduler.schedule, keeping the
 * original position, block and delay: one call in method_9588 and one in method_9612. Both
 * callbacks behave the same way. When one runs, it re-reads the block state, and only when that
 * block is still a class_2459 does it call method_9588 through RedstoneTorchBlockInvoker, with a
 * class_5819 from method_43047. method_9588 is itself one of the redirected methods, so a callback
 * that runs it can schedule another callback through the same path.
 */
package com.telterix.instant_redstone.mixin;

import com.telterix.instant_redstone.RedstoneScheduler;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2459;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_2459.class)
public class RedstoneTorchBlockRedirectMixin {

    /**
     * In method_9588 the receiver is already a class_3218, so every redirected call goes straight
     * to the scheduler with no type check.
     */
    @Redirect(
            method = "method_9588(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3218;method_64310(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;I)V"
            )
    )
    private void instantRedstone$redirectScheduledTick(
            class_3218 world,
            class_2338 pos,
            class_2248 block,
            int delay
    ) {
        RedstoneScheduler.schedule(
                world,
                pos,
                block,
                delay,
                (scheduledWorld, scheduledPos) -> {
                    // Reading the state when the callback runs, rather than capturing it at
                    // scheduling time, means the callback sees the block as it is then. A replaced
                    // block fails the instanceof test, and the callback does nothing.
                    class_2680 state = scheduledWorld.method_8320(scheduledPos);

                    if (state.method_26204() instanceof class_2459) {
                        ((RedstoneTorchBlockInvoker) state.method_26204())
                                .instantRedstone$callScheduledTick(
                                        state,
                                        scheduledWorld,
                                        scheduledPos,
                                        class_5819.method_43047()
                                );
                    }
                }
        );
    }

    @Redirect(
            method = "method_9612(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;Lnet/minecraft/class_9904;Z)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1937;method_64310(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;I)V"
            )
    )
    private void instantRedstone$redirectNeighborUpdate(
            class_1937 world,
            class_2338 pos,
            class_2248 block,
            int delay
    ) {
        // In method_9612 the world is a general class_1937. Only a class_3218 is scheduled; for
        // any other world the redirected call is skipped entirely.
        if (world instanceof class_3218 serverWorld) {
            RedstoneScheduler.schedule(
                    serverWorld,
                    pos,
                    block,
                    delay,
                    (scheduledWorld, scheduledPos) -> {
                        class_2680 state = scheduledWorld.method_8320(scheduledPos);

                        if (state.method_26204() instanceof class_2459) {
                            ((RedstoneTorchBlockInvoker) state.method_26204())
                                    .instantRedstone$callScheduledTick(
                                            state,
                                            scheduledWorld,
                                            scheduledPos,
                                            class_5819.method_43047()
                                    );
                        }
                    }
            );
        }
    }
}
