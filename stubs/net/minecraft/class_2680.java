// Stand-in for Minecraft's block state: its block and one on/off flag (powered, lit, triggered).
package net.minecraft;

public record class_2680(class_2248 block, boolean on) {
    public class_2248 method_26204() {
        return block;
    }
}
