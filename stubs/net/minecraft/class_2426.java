// Stand-in for Minecraft's ObserverBlock: arming schedules its tick; the tick flips it and, when it
// turned on, schedules the tick that turns it off.
package net.minecraft;

public class class_2426 extends class_2248 {
    public void method_10366(class_4538 world, class_10225 tickView, class_2338 pos) {
        tickView.method_64310(pos, this, 2);
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (flip(world, pos, state)) {
            world.method_64310(pos, this, 2);
        }
    }
}
