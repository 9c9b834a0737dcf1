// Stand-in for Minecraft's HopperBlockEntity: a count of held items; each call of its server tick
// (method_31692) moves one item out while it holds any.
package net.minecraft;

public class class_2614 {
    public int items;

    public class_2614(int items) {
        this.items = items;
    }

    public static void method_31692(class_1937 world, class_2338 pos, class_2680 state, class_2614 blockEntity) {
        if (blockEntity.items > 0) {
            blockEntity.items--;
        }
    }
}
