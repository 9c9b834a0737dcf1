// Stand-in for Minecraft's WireOrientation: a bare type.
package net.minecraft;

public final class class_9904 {
}
