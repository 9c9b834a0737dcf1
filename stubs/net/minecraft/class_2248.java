// Stand-in for Minecraft's Block. The redstone blocks that extend it flip their state's on/off flag
// when their scheduled tick (method_9588) runs.
package net.minecraft;

public class class_2248 {
    /** Flips the on/off flag of the state at pos and says whether it is on now. */
    protected static boolean flip(class_3218 world, class_2338 pos, class_2680 state) {
        world.method_8501(pos, new class_2680(state.method_26204(), !state.on()));
        return !state.on();
    }
}
