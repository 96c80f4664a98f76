// Stand-in for Minecraft: a kind of text read out by the narrator.
package net.minecraft.client.gui.narration;

public enum NarratedElementType {
	TITLE
}
