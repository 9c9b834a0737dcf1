// Stand-in for Minecraft's RedstoneLampBlock: a neighbour update schedules its tick, which flips it.
package net.minecraft;

public class class_2453 extends class_2248 {
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                            class_9904 orientation, boolean notify) {
        world.method_64310(pos, this, 4);
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        flip(world, pos, state);
    }
}
