// Stand-in for Minecraft: a left mouse button event at a point of the GUI-scaled window.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y) {
}
