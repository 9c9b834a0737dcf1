/*
 * Exposes class_2459's method_9588 through a Mixin @Invoker, so other mixin code can call it on a
 * class_2459 cast to this interface, passing state, world, position and a class_5819.
 */
package com.telterix.instant_redstone.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2459;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2459.class)
public interface RedstoneTorchBlockInvoker {

    @Invoker("method_9588")
    void instantRedstone$callScheduledTick(
            class_2680 state,
            class_3218 world,
            class_2338 pos,
            class_5819 random
    );
}
