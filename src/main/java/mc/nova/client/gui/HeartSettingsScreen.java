/*
 * Provides a colour picker with a saturation/value area and a hue slider side by side. Hue changes
 * are forwarded to the SV area, which reports the chosen colour back into currentColor; the render
 * method shows that colour as a preview square. Übernehmen sends the colour to the server as a
 * herzen farbe command, and Fertig returns to the parent screen.
 */
package mc.nova.client.gui;

import mc.nova.client.gui.widget.HueSliderWidget;
import mc.nova.client.gui.widget.SaturationValueWidget;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Settings-Screen zur Auswahl der Herzfarbe.
 */
public class HeartSettingsScreen extends Screen {
    private final Screen parentScreen;

    /**
     * Must exist before the hue callback fires, because the hue slider forwards every change to
     * it; init creates it first for this reason.
     */
    private SaturationValueWidget svWidget;
    private HueSliderWidget hueWidget;

    /**
     * The colour stays red in the preview and for Übernehmen until the SV area reports a colour.
     */
    private int currentColor = 0xFFFF0000; // Startfarbe Rot

    public HeartSettingsScreen(Screen parentScreen) {
        super(Component.literal("Helden Herzen Settings"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void init() {
        int widgetSize = 100;
        int sliderW = 20;
        int spacing = 10;
        // The total width is 100 + 10 + 20 = 130, centred horizontally; both buttons span this
        // full width.
        int totalW = widgetSize + spacing + sliderW;

        int startX = this.width / 2 - totalW / 2;
        int startY = this.height / 4;

        // S/V Fläche
        this.svWidget = new SaturationValueWidget(startX, startY, widgetSize, color -> {
            currentColor = color;
        });
        this.addRenderableWidget(svWidget);

        // Hue Schieberegler
        this.hueWidget = new HueSliderWidget(startX + widgetSize + spacing, startY, sliderW, widgetSize, hue -> {
            svWidget.setHue(hue);
        });
        this.addRenderableWidget(hueWidget);

        // Buttons
        int btnY = startY + widgetSize + 20;

        this.addRenderableWidget(Button.builder(Component.literal("Übernehmen"), button -> {
            applyColor();
        }).bounds(startX, btnY, totalW, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Fertig"), button -> {
            if (this.minecraft != null) {
                this.minecraft.gui.setScreen(parentScreen);
            }
        }).bounds(startX, btnY + 24, totalW, 20).build());
    }

    private void applyColor() {
        if (this.minecraft != null && this.minecraft.player != null) {
            // Alpha is dropped and the value is zero-padded to six hex digits, so 0xFF3B82F6
            // becomes "3B82F6", which the server's farbe argument accepts as it is.
            String hex = String.format("%06X", currentColor & 0xFFFFFF);
            this.minecraft.player.connection.sendCommand("herzen farbe " + hex);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Drawn after super, so the title sits on top of the widgets' output.
        graphics.centeredText(this.font, this.title, this.width / 2, 20, 0xFFFFFFFF);

        // Kleines Vorschau-Quadrat der gewählten Farbe
        int previewSize = 20;
        int previewX = this.width / 2 - previewSize / 2;
        int previewY = this.height / 4 - 30;
        graphics.fill(previewX, previewY, previewX + previewSize, previewY + previewSize, currentColor);
        graphics.outline(previewX, previewY, previewSize, previewSize, 0xFFFFFFFF);
    }
}
