package com.telterix.instant_redstone.mixin;

import com.telterix.instant_redstone.RedstoneScheduler;

import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2248;
import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_2312.class)
public class AbstractRedstoneGateBlockRedirectMixin {

    // ── Redirect 1: scheduleTick inside scheduledTick (re-queue path) ─────────
    //
    // When a repeater/diode is about to schedule its next tick, intercept the
    // scheduleTick call and pass it through our queue instead.
    // The queued callback re-invokes scheduledTick directly, giving us full control.
    // ─────────────────────────────────────────────────────────────────────────

    @Redirect(
            method = "method_9588(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3218;method_64311(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;ILnet/minecraft/class_1953;)V"
            )
    )
    private void instantRedstone$redirectScheduledTick(
            class_3218 world, class_2338 pos, class_2248 block,
            int delay, class_1953 priority) {
        RedstoneScheduler.schedule(world, pos, block, delay, (w, p) -> {
            class_2680 s = w.method_8320(p);
            if (s.method_26204() instanceof class_2312) {
                ((AbstractRedstoneGateBlockInvoker) s.method_26204())
                        .instantRedstone$callScheduledTick(
                                s, w, p,
                                net.minecraft.class_5819.method_43047()
                        );
            }
        });
    }

    // ── Redirect 2: scheduleTick inside updatePowered ────────────────────────
    //
    // Routes the scheduleTick call through our queue on server worlds, passing
    // in a callback that re-invokes scheduledTick with a fresh random.
    // ─────────────────────────────────────────────────────────────────────────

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
        if (world instanceof class_3218 serverWorld) {
            RedstoneScheduler.schedule(serverWorld, pos, block, delay, (w, p) -> {
                class_2680 s = w.method_8320(p);
                if (s.method_26204() instanceof class_2312) {
                    ((AbstractRedstoneGateBlockInvoker) s.method_26204())
                            .instantRedstone$callScheduledTick(
                                    s, w, p,
                                    net.minecraft.class_5819.method_43047()
                            );
                }
            });
        }
    }
}
