/*
 * Mixin accessor exposing class_2286's method_9588, which ComparatorBlockRedirectMixin's queued
 * callback uses to run it from outside the class.
 */
package com.telterix.instant_redstone.mixin;

import net.minecraft.class_2286;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2286.class)
public interface ComparatorBlockInvoker {

    @Invoker("method_9588")
    void instantRedstone$callScheduledTick(
            class_2680 state, class_3218 world, class_2338 pos, net.minecraft.class_5819 random);
}
