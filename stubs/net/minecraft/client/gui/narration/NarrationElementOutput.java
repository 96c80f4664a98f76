// Stand-in for Minecraft: what a widget gives the narrator (there is no narrator here).
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
	void add(NarratedElementType type, Component contents);
}
