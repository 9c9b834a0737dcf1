// Stand-in for Minecraft's CommandRegistryAccess: a bare type.
package net.minecraft;

public interface class_7157 {
}
