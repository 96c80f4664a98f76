/*
 * Square saturation/brightness picker for a hue supplied through setHue. It paints the hue at full
 * strength, lays a white fade from left to right and a black fade from top to bottom over it, and
 * draws a cross at the current selection. A click inside the square, or any drag, maps the mouse
 * position to saturation (left 0, right 1) and brightness (top 1, bottom 0). Every change,
 * including a new hue, sends the resulting opaque ARGB colour to the callback.
 */
package mc.nova.client.gui.widget;

import java.awt.Color;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * 2D saturation/value palette. Renders an HSB square showing all saturation
 * (x-axis) and brightness (y-axis) values for the given hue.
 */
public class SaturationValueWidget extends AbstractWidget {

    /**
     * Hue in degrees, divided by 360 before it is passed to Color.HSBtoRGB.
     */
    private float hue;
    private float saturation = 1f, value = 1f;
    private final Consumer<Integer> onColorChanged;

    public SaturationValueWidget(int x, int y, int size, Consumer<Integer> onColorChanged) {
        super(x, y, size, size, Component.literal("Sättigung/Helligkeit"));
        this.onColorChanged = onColorChanged;
    }

    /**
     * Emits a colour at once, so the callback follows hue changes without waiting for mouse input.
     */
    public void setHue(float hue) {
        this.hue = hue;
        pushColor();
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int x = getX(), y = getY(), w = width, h = height;

        // Draw base hue color
        int hueRgb = Color.HSBtoRGB(hue / 360f, 1f, 1f);
        graphics.fill(x, y, x + w, y + h, 0xFF000000 | (hueRgb & 0x00FFFFFF));

        // Saturation gradient (left=0 → right=1): semi-transparent white
        for (int col = 0; col < w; col++) {
            // White alpha falls from 255 at the left column toward 0. With w = 100, column 50 gets
            // 127, so the left edge is white and the right edge shows the pure hue.
            int alpha = (int) (255f * (1f - (float) col / w));
            int color = (alpha << 24) | 0x00FFFFFF;
            graphics.fill(x + col, y, x + col + 1, y + h, color);
        }

        // Value gradient (top=1 → bottom=0): semi-transparent black overlay
        graphics.fillGradient(x, y, x + w, y + h, 0x00000000, 0xFF000000);

        // Selection indicator
        int indX = x + (int) (saturation * w);
        // Brightness is inverted on screen: value 1 sits at the top row and value 0 at the bottom.
        int indY = y + (int) ((1f - value) * h);
        // Two overlapping bars form a plus-shaped marker about seven pixels across, centred on the
        // selection.
        graphics.fill(indX - 1, indY - 3, indX + 1, indY + 4, 0xFFFFFFFF);
        graphics.fill(indX - 3, indY - 1, indX + 4, indY + 1, 0xFFFFFFFF);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (isMouseOver(event.x(), event.y())) {
            updateFromMouse(event.x(), event.y());
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        // Drags outside the square still update, and the clamping in updateFromMouse keeps the
        // marker on the nearest edge.
        updateFromMouse(event.x(), event.y());
        return true;
    }

    private void updateFromMouse(double mouseX, double mouseY) {
        float ratioX = (float) ((mouseX - getX()) / width);
        float ratioY = (float) ((mouseY - getY()) / height);
        saturation = Math.clamp(ratioX, 0f, 1f);
        // Example: with height 100, a mouse 25 pixels below the top gives ratioY 0.25 and value
        // 0.75.
        value = 1f - Math.clamp(ratioY, 0f, 1f);
        pushColor();
    }

    private void pushColor() {
        int rgb = Color.HSBtoRGB(hue / 360f, saturation, value);
        // The alpha byte is forced to 0xFF, so the callback receives an opaque colour.
        onColorChanged.accept(0xFF000000 | (rgb & 0x00FFFFFF));
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput builder) {
        builder.add(NarratedElementType.TITLE, getMessage());
    }

}
