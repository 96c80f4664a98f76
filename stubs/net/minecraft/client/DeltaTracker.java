// Stand-in for Minecraft: the time between two frames (not used by any caller here).
package net.minecraft.client;

public interface DeltaTracker {
	DeltaTracker ZERO = new DeltaTracker() {
	};
}
