/*
 * Reroutes the method_64310 call inside class_2453's method_9612 into RedstoneScheduler.schedule,
 * passing the same position, block and delay along with a callback. When the callback runs, it
 * reads the block state currently at that position. Only if that block is still a class_2453 does
 * it call the block through RedstoneLampBlockInvoker, with a class_5819 obtained from
 * method_43047.
 */
package com.telterix.instant_redstone.mixin;

import com.telterix.instant_redstone.RedstoneScheduler;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2453;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_2453.class)
public class RedstoneLampBlockRedirectMixin {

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
        // Only a class_3218 world reaches the scheduler. For any other class_1937, nothing is
        // scheduled and the redirected call has no effect.
        if (world instanceof class_3218 serverWorld) {
            RedstoneScheduler.schedule(
                    serverWorld,
                    pos,
                    block,
                    delay,
                    (scheduledWorld, scheduledPos) -> {
                        // The state is read again when the callback runs, because the block at
                        // that position may have changed since scheduling. The instanceof check
                        // keeps the cast below off any block that is not a class_2453.
                        class_2680 state = scheduledWorld.method_8320(scheduledPos);

                        if (state.method_26204() instanceof class_2453) {
                            ((RedstoneLampBlockInvoker) state.method_26204())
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
