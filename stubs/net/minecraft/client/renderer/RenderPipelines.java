// Stand-in for Minecraft: the ways to draw; only the name of the textured GUI pipeline is needed here.
package net.minecraft.client.renderer;

public final class RenderPipelines {
	public static final String GUI_TEXTURED = "gui_textured";
}
