/*
 * Vertical hue picker. Each row is painted with the fully saturated, fully bright colour for its
 * fraction of the height, and a white bar marks the selected hue. A click inside the bounds, or
 * any drag, turns the mouse y into a hue in degrees from 0 to 360, stores it and passes it to the
 * callback on every update.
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
 * Vertical hue-slider: draws the full hue spectrum (top = 0°, bottom = 360°)
 * and lets the player pick a hue by clicking or dragging.
 */
public class HueSliderWidget extends AbstractWidget {

    /**
     * Hue in degrees, 0 to 360. Only mouse input changes it, so the marker starts at the top of
     * the strip.
     */
    private float hue = 0f;
    private final Consumer<Float> onHueChanged;

    public HueSliderWidget(int x, int y, int w, int h, Consumer<Float> onHueChanged) {
        super(x, y, w, h, Component.literal("Farbton"));
        this.onHueChanged = onHueChanged;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int x = getX(), y = getY();

        for (int i = 0; i < height; i++) {
            // Gives 0 at the top row and approaches 1 at the bottom row without reaching it, which
            // is the unit Color.HSBtoRGB expects.
            float h = (float) i / height;
            int rgb = Color.HSBtoRGB(h, 1f, 1f);
            graphics.fill(x, y + i, x + width, y + i + 1, 0xFF000000 | (rgb & 0x00FFFFFF));
        }

        // Draw current hue indicator line
        int indicatorY = y + (int) (hue / 360f * height);
        // The bar is two pixels tall, centred on indicatorY, and overhangs the strip by two pixels
        // on each side.
        graphics.fill(x - 2, indicatorY - 1, x + width + 2, indicatorY + 1, 0xFFFFFFFF);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (isMouseOver(event.x(), event.y())) {
            updateFromMouse(event.y());
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        // Drags are not bounds-checked, but updateFromMouse clamps, so dragging above or below the
        // strip pins the hue to 0 or 360.
        updateFromMouse(event.y());
        return true;
    }

    private void updateFromMouse(double mouseY) {
        // Example: y = 10, height = 100 and mouseY = 60 give 0.5, which is stored as 180 degrees.
        float relative = (float) ((mouseY - getY()) / height);
        hue = Math.clamp(relative, 0f, 1f) * 360f;
        onHueChanged.accept(hue);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput builder) {
        builder.add(NarratedElementType.TITLE, getMessage());
    }

}
