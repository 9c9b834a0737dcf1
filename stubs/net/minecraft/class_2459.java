// Stand-in for Minecraft's RedstoneTorchBlock: a neighbour update schedules its tick; the tick flips
// it and, when it turned off, schedules the tick that lights it again.
package net.minecraft;

public class class_2459 extends class_2248 {
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                            class_9904 orientation, boolean notify) {
        world.method_64310(pos, this, 2);
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!flip(world, pos, state)) {
            world.method_64310(pos, this, 2);
        }
    }
}
