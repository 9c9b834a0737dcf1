// Stand-in for Minecraft's ServerCommandSource: passes a command's feedback, and its errors marked
// as such, to the output that the host hands in; it holds the source's permission level.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final Consumer<String> output;
    private final int permissionLevel;

    public class_2168(Consumer<String> output, int permissionLevel) {
        this.output = output;
        this.permissionLevel = permissionLevel;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get().toString());
    }

    public void method_9213(class_2561 message) {
        output.accept("Error: " + message);
    }
}
