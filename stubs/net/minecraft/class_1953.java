// Stand-in for Minecraft's TickPriority: only the normal priority.
package net.minecraft;

public enum class_1953 {
    field_9314
}
