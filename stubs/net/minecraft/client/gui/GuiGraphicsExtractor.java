// Stand-in for Minecraft: prints each draw call as a line (name, numbers, colours as #AARRGGBB, texture, text).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	public void fill(int x1, int y1, int x2, int y2, int color) {
		print("fill", x1, y1, x2, y2, argb(color));
	}

	public void fillGradient(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
		print("fillGradient", x1, y1, x2, y2, argb(colorTop), argb(colorBottom));
	}

	public void outline(int x, int y, int width, int height, int color) {
		print("outline", x, y, width, height, argb(color));
	}

	/** Draws a texture region of the same size as drawn. */
	public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight, int color) {
		blit(pipeline, texture, x, y, u, v, width, height, width, height, textureWidth, textureHeight, color);
	}

	/** Draws a region of a texture scaled to width x height; the texture is looked up at assets/NAMESPACE/PATH on the classpath. */
	public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
			int regionWidth, int regionHeight, int textureWidth, int textureHeight, int color) {
		String file = "assets/" + texture.namespace() + "/" + texture.path();
		boolean found = GuiGraphicsExtractor.class.getClassLoader().getResource(file) != null;
		print("blit", texture, x, y, u, v, width, height, regionWidth, regionHeight, textureWidth, textureHeight,
				argb(color) + (found ? "" : " (missing: " + file + ")"));
	}

	/**
	 * Font and shadow are ignored here; Minecraft draws a drop shadow when shadow is true.
	 */
	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		print("text", x, y, argb(color), text);
	}

	public void centeredText(Font font, Component text, int x, int y, int color) {
		print("centeredText", x, y, argb(color), text.getString());
	}

	private static String argb(int color) {
		return String.format("#%08X", color);
	}

	private static void print(Object... parts) {
		StringBuilder line = new StringBuilder();
		for (Object part : parts) {
			line.append(line.isEmpty() ? "" : " ").append(part);
		}
		System.out.println(line);
	}
}
