// Stand-in for Minecraft: the game window, 320 x 240 after GUI scaling.
package com.mojang.blaze3d.platform;

public class Window {
	public int getGuiScaledWidth() {
		return 320;
	}

	public int getGuiScaledHeight() {
		return 240;
	}
}
