// Stand-in for Minecraft's ComparatorBlock: an update schedules its tick, which only flips it.
package net.minecraft;

public class class_2286 extends class_2312 {
    @Override
    public void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        world.method_64311(pos, this, 2, class_1953.field_9314);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        flip(world, pos, state);
    }
}
