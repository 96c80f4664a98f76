// Stand-in for Minecraft: the client's screen in front of the game, if one is open.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
	private Screen screen;

	public Screen getScreen() {
		return screen;
	}

	/** Opens a screen at the window's size, or closes it with null. */
	public void setScreen(Screen screen) {
		this.screen = screen;
		System.out.println("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
		if (screen != null) {
			screen.init(Minecraft.getInstance().getWindow().getGuiScaledWidth(), Minecraft.getInstance().getWindow().getGuiScaledHeight());
		}
	}
}
