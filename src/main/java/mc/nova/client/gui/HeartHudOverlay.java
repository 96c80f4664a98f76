package mc.nova.client.gui;

import mc.nova.client.ClientHeartData;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/**
 * HUD-Overlay: Zeigt ein Pentagon aus fünf Minecraft-Herzen
 * mit der Spielerfarbe über den vanilla Leben/Hunger/Armor-Herzen.
 */
public class HeartHudOverlay {

    private static final Identifier HEART_FULL  =
            Identifier.fromNamespaceAndPath("mc-nova", "textures/gui/hearts/full.png");
    private static final Identifier HEART_EMPTY =
            Identifier.fromNamespaceAndPath("mc-nova", "textures/gui/hearts/empty.png");

    /**
     * The sizes are in GUI-scaled pixels.
     */
    private static final int HEART_SIZE = 10;
    private static final int PENTAGON_RADIUS = 9;

    public static void register() {
        // Attached after the boss bar.
        HudElementRegistry.attachElementAfter(
                VanillaHudElements.BOSS_BAR,
                Identifier.fromNamespaceAndPath("nova", "heart_hud"),
                HeartHudOverlay::render
        );
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        Font font = client.font;

        int screenWidth  = client.getWindow().getGuiScaledWidth();
        int screenHeight = client.getWindow().getGuiScaledHeight();

        int lives    = ClientHeartData.getLives();
        int color  = ClientHeartData.getColorArgb();

        // Called every frame, so life changes are detected when the next frame is drawn.
        HeartAnimationState.update(lives, color);

        int centerX = screenWidth / 2;
        // Lage über den vanilla Herzen auf der HUD-Linie
        int baseY   = screenHeight - 45;

        // Prüfe ob Kampf aktiv ist
        if (ClientHeartData.isInCombat()) {
            int secs = ClientHeartData.getRemainingSeconds();
            String msg = "§c§lIm Kampf! §f(" + secs + " s übrig)";
            int msgW = font.width(msg);
            // The combat text sits 31 px above baseY, clear of the top heart.
            graphics.text(font, msg, centerX - msgW / 2, baseY - PENTAGON_RADIUS - 22, 0xFFFFFFFF, false);
        }

        // Always exactly five slots. A life count above 5 shows all five as full.
        for (int i = 0; i < 5; i++) {
            // 5 gleichmäßige Positionen auf dem Umkreis (Pentagon)
            double angle = Math.toRadians(-90 + i * 72); // -90° oben, jeder Punkt um 72° weiter
            // Slot 0 is at -90°, the top. Its heart's top-left is (centerX - 5, baseY - 14), and
            // each further slot is 72° clockwise.
            int hx = centerX + (int) (PENTAGON_RADIUS * Math.cos(angle)) - HEART_SIZE / 2;
            int hy = baseY + (int) (PENTAGON_RADIUS * Math.sin(angle)) - HEART_SIZE / 2;

            // Slot i is full while i < lives.
            boolean active = i < lives;
            
            // --- Verlust-Animation (Das verlorene Herz zerbricht) ---
            if (HeartAnimationState.isLosing(i)) {
                renderSliceEffect(graphics, hx, hy, color, HeartAnimationState.lossProgress());
                // A breaking heart replaces the normal draw of that slot for the whole loss
                // animation.
                continue;
            }

            // --- Gewinn-Animation (Hochploppen beim Wachstum) ---
            Identifier texture = active ? HEART_FULL : HEART_EMPTY;
            // Empty hearts are drawn untinted.
            int argb  = active ? color : 0xFFFFFFFF; // Zeige Farbe bei vollen Herzen!

            float currentScale = 1.0f;

            if (HeartAnimationState.isGaining(i)) {
                float p = HeartAnimationState.gainProgress();
                // The sine peaks at scale 1.4 when p is 0.5 and returns to 1.0 when p is 1.
                currentScale = 1.0f + (float) Math.sin(p * Math.PI) * 0.4f; // Ploppt bis zu 40% größer
            }

            // At least 1 px. At scale 1.4 the heart is 14 px, and drawX shifts by -2 to keep it
            // centered on the slot.
            int drawSize = Math.max(1, Math.round(HEART_SIZE * currentScale));
            int drawX = hx + (HEART_SIZE - drawSize) / 2;
            int drawY = hy + (HEART_SIZE - drawSize) / 2;

            graphics.blit(
                    RenderPipelines.GUI_TEXTURED,
                    texture,
                    drawX, drawY,
                    0f, 0f,
                    drawSize, drawSize,
                    HEART_SIZE, HEART_SIZE,
                    argb
            );
        }
    }

    /**
     * Break effect for one heart, on the same 10-px grid as the slot. p runs from 0 to 1 over
     * ANIM_DURATION_MS.
     */
    private static void renderSliceEffect(GuiGraphicsExtractor graphics, int hx, int hy, int color, float p) {
        // p geht von 0.0 bis 1.0
        
        int halfH = HEART_SIZE / 2;
        if (p < 0.15f) {
            // Phase A: Auslöser / Herz leuchtet hell auf / weißer Blitz-Kick
            int alpha = 255 - (int) ((p / 0.15f) * 100);
            int argb = (alpha << 24) | 0x00FFFFFF; // Weißer Blitz
            // Texture vollständig rendern (ganzes Herz)
            graphics.blit(RenderPipelines.GUI_TEXTURED, HEART_FULL, hx, hy, 0f, 0f, HEART_SIZE, HEART_SIZE, HEART_SIZE, HEART_SIZE, argb);
            // Ein kleiner Riss-Fake (weiße Linie)
            graphics.fill(hx - 1, hy + halfH - 1, hx + HEART_SIZE + 1, hy + halfH + 1, 0xFFFFFFFF);
        } else {
            // Phase B: Aufspringen / Split in zwei Hälften, die herausfliegen
            float subP = (p - 0.15f) / 0.85f; // 0.0 bis 1.0
            
            // Split-Offset: Die Hälften bewegen sich nach oben und unten
            int split = (int) (subP * 6); // Bis zu 6 Pixel auseinander in unserem kleinen Grid!
            // The halves move up to 6 px apart vertically and shift 3 px sideways in opposite
            // directions while fading to 0.
            int alpha = (int) (255 * (1.0f - subP)); // Fade out
            int argb = (alpha << 24) | (color & 0x00FFFFFF);

            // Obere Hälfte fliegt nach OBEN und verblasst
            graphics.blit(
                    RenderPipelines.GUI_TEXTURED,
                    HEART_FULL,
                    hx - split / 2, hy - split,
                    0f, 0f,
                    HEART_SIZE, halfH,
                    HEART_SIZE, HEART_SIZE,
                    argb
            );

            // Untere Hälfte fliegt nach UNTEN und verblasst
            graphics.blit(
                    RenderPipelines.GUI_TEXTURED,
                    HEART_FULL,
                    hx + split / 2, hy + halfH + split,
                    0f, halfH,
                    HEART_SIZE, halfH,
                    HEART_SIZE, HEART_SIZE,
                    argb
            );
            
            // Kleine verblassende "Glitzer"-Flecken
            if (subP < 0.6f) {
                // The sparkles fade out by subP 0.6, before the halves do.
                int particleAlpha = (int) (255 * (1.0f - subP / 0.6f));
                int pArgb = (particleAlpha << 24) | 0x00FFFFFF;
                // These are 1x2-px dots just outside the left and right edges, drifting outward
                // with the split.
                graphics.fill(hx - split, hy + halfH - 1, hx - split + 1, hy + halfH + 1, pArgb);
                graphics.fill(hx + HEART_SIZE + split - 1, hy + halfH - 1, hx + HEART_SIZE + split, hy + halfH + 1, pArgb);
            }
        }
    }
}
