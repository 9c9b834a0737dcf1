// Stand-in for Minecraft's block position (BlockPos); equal by value.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /** An immutable position; every position of this stand-in is one already. */
    public class_2338 method_10062() {
        return this;
    }
}
