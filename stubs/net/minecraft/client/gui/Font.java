// Stand-in for Minecraft: the font, 6 pixels a character; "§" colour codes take no room.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		// Every character counts 6 here; Minecraft measures each glyph.
		return text.replaceAll("§.", "").length() * 6;
	}
}
