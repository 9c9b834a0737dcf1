// Stand-in for Minecraft's redstone gate block (AbstractRedstoneGateBlock), registered as the
// repeater: an update schedules its tick; the tick flips it and, when it turned on, schedules the
// tick that turns it off.
package net.minecraft;

public class class_2312 extends class_2248 {
    public void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        world.method_64311(pos, this, 2, class_1953.field_9314);
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (flip(world, pos, state)) {
            world.method_64311(pos, this, 2, class_1953.field_9314);
        }
    }
}
