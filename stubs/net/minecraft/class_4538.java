// Stand-in for Minecraft's WorldView: a bare type.
package net.minecraft;

public interface class_4538 {
}
