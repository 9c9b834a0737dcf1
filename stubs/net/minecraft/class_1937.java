// Stand-in for Minecraft's World: block states by position, air where none is set. The game's
// scheduled tick list is not rebuilt: method_64310 and method_64311 ask for a tick that nothing here
// runs, and the mod's mixins take those calls into its own queue.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_4538, class_10225 {
    private static final class_2680 AIR = new class_2680(
            class_7923.field_41175.method_17966(class_2960.method_60655("minecraft", "air")).orElseThrow(), false);

    private final Map<class_2338, class_2680> states = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, AIR);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        return true;
    }

    @Override
    public void method_64310(class_2338 pos, class_2248 block, int delay) {
    }

    public void method_64311(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
    }
}
