// Stand-in for Minecraft's Registries: only the block registry, with one stand-in block for each
// vanilla id that this mod deals with.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();

    static {
        field_41175.add("air", new class_2248());
        field_41175.add("repeater", new class_2312());
        field_41175.add("comparator", new class_2286());
        field_41175.add("dispenser", new class_2315());
        field_41175.add("observer", new class_2426());
        field_41175.add("redstone_lamp", new class_2453());
        field_41175.add("redstone_torch", new class_2459());
        field_41175.add("hopper", new class_2248());
        field_41175.add("moving_piston", new class_2248());
    }

    private class_7923() {
    }
}
