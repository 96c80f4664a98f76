package mc.nova.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/**
 * Full-screen animation drawn while HeartAnimationState reports a death animation. It has three
 * phases keyed on progress p.
 */
public class FullScreenDeathOverlay {
    private static final Identifier HEART_FULL = Identifier.fromNamespaceAndPath("mc-nova", "textures/gui/hearts/full.png");

    public static void register() {
        // Attached after the hotbar, so it draws over it.
        HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR,
                Identifier.fromNamespaceAndPath("nova", "death_slice_overlay"),
                FullScreenDeathOverlay::render);
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (!HeartAnimationState.isDeathAnimPlaying()) return;

        Minecraft client = Minecraft.getInstance();
        int screenWidth = client.getWindow().getGuiScaledWidth();
        int screenHeight = client.getWindow().getGuiScaledHeight();
        // Progress is elapsed time over DEATH_ANIM_DURATION_MS. render returns early unless it is
        // below 1.
        float p = HeartAnimationState.deathProgress(); // 0.0 bis 1.0
        int color = HeartAnimationState.deathColor();

        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        // Die Größe des Herzens in der Bildschirmmitte (skaliert zum Bildschirm)
        int heartSize = Math.min(screenWidth, screenHeight) * 2 / 3;
        int halfSize = heartSize / 2;

        // The phases split at 0.12 and 0.22. With 1200 ms that is about 144 ms of pop-in, 120 ms
        // of hold, and 936 ms of split.
        if (p < 0.12f) {
            // Phase 1: Impact Flash - Herz ploppt groß auf
            float subP = p / 0.12f;

            // Dunkler Blendoverlay (verblasst blitzschnell)
            int darkAlpha = (int) (140 * (1.0f - subP));
            // RGB is zero, so this is black at darkAlpha. It starts at alpha 140 and reaches 0 at
            // the end of the phase.
            graphics.fill(0, 0, screenWidth, screenHeight, (darkAlpha << 24)); // Dunkler Blitz

            // Herz zentriert, wächst von 0 auf volle Größe
            float bounce = (float) Math.sin(subP * Math.PI * 0.5f);
            // A quarter sine grows from 0 to full size and slows toward the end. At subP 0.5 the
            // heart is about 71% of heartSize.
            int currentSize = (int) (heartSize * bounce);
            // Forces full opacity whatever alpha the stored color carries.
            int argb = 0xFF000000 | (color & 0x00FFFFFF);

            graphics.blit(
                    RenderPipelines.GUI_TEXTURED,
                    HEART_FULL,
                    centerX - currentSize / 2,
                    centerY - currentSize / 2,
                    0f, 0f,
                    currentSize, currentSize,
                    20, 20,
                    20, 20,
                    argb
            );

        } else if (p < 0.22f) {
            // Phase 2: Die Anspannung - Herz bleibt in voller Größe mittig stehen
            float subP = (p - 0.12f) / 0.10f;

            // Herz voll offen gerendert in der Mitte des Bildschirms
            int argb = 0xFF000000 | (color & 0x00FFFFFF);
            graphics.blit(
                    RenderPipelines.GUI_TEXTURED,
                    HEART_FULL,
                    centerX - halfSize,
                    centerY - halfSize,
                    0f, 0f,
                    heartSize, heartSize,
                    20, 20,
                    20, 20,
                    argb
            );

            // Weiße Risslinie blitzt extrem schnell auf der Mitte auf (Horizontaler Spalt)
            int lineAlpha = (int) (255 * (1 - subP));
            // A 4-pixel-tall white band across the full width, centered on centerY.
            graphics.fill(0, centerY - 2, screenWidth, centerY + 2, (lineAlpha << 24) | 0x00FFFFFF);

            // Schwacher verblassender weißer Vollbild-Blitz
            int whiteOverlay = (int) (90 * (1 - subP));
            graphics.fill(0, 0, screenWidth, screenHeight, (whiteOverlay << 24) | 0x00FFFFFF);

        } else {
            // Phase 3: Herz spaltet sich in zwei Hälften
            float subP = (p - 0.22f) / 0.78f;

            // Spalt breitet sich aus
            int splitOffset = (int) (subP * screenHeight * 0.5f);

            // Fade out am Ende der Animation
            int alpha = (int) (255 * (1.0f - subP));
            // Alpha reaches 0 as subP reaches 1. At that point nothing is drawn.
            if (alpha <= 0) return;

            // Both halves are the upper and lower 20x10 regions of the texture. They move apart by
            // up to half the screen height, for example 120 px on a 240-px-high screen.
            int argb = (alpha << 24) | (color & 0x00FFFFFF);

            // Oben fliegt rasch raus (Blick auf die obere Hälfte der Textur)
            graphics.blit(
                    RenderPipelines.GUI_TEXTURED,
                    HEART_FULL,
                    centerX - halfSize, centerY - halfSize - splitOffset,
                    0f, 0f,
                    heartSize, heartSize / 2,
                    20, 10,
                    20, 20,
                    argb
            );

            // Unten fliegt genauso schnell raus (Blick auf die untere Hälfte der Textur)
            graphics.blit(
                    RenderPipelines.GUI_TEXTURED,
                    HEART_FULL,
                    centerX - halfSize, centerY + splitOffset,
                    0f, 10f,
                    heartSize, heartSize / 2,
                    20, 10,
                    20, 20,
                    argb
            );
        }
    }
}
