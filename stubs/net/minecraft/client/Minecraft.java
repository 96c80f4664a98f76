// Stand-in for Minecraft: the client, with its own player, font, screens and window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	/** This client's player; null while it is not on the server. */
	public LocalPlayer player;
	public final Font font = new Font();
	public final Gui gui = new Gui();
	private final Window window = new Window();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public Window getWindow() {
		return window;
	}

	/** Runs a task on the client's thread, which is the game's one thread here. */
	public void execute(Runnable task) {
		task.run();
	}
}
