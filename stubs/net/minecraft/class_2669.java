// Stand-in for Minecraft's PistonBlockEntity: each call of its server tick (method_31707) advances
// the move by half a block; it is done at 1.
package net.minecraft;

public class class_2669 {
    public float progress;

    public static void method_31707(class_1937 world, class_2338 pos, class_2680 state, class_2669 blockEntity) {
        blockEntity.progress += 0.5F;
    }

    public boolean method_11015() {
        return progress >= 1.0F;
    }
}
