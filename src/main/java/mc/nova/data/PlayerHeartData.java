/*
 * Mutable holder for one player's remaining lives, capped at MAX_LIVES, and an ARGB heart colour,
 * with NBT read and write under two fixed keys.
 */
package mc.nova.data;

import net.minecraft.nbt.CompoundTag;

/**
 * Datenklasse für die Lebenspunkte und Farbe eines Spielers.
 * Wird aus der HeartPersistence geladen und gecacht.
 */
public class PlayerHeartData {

    public static final int MAX_LIVES = 5;

    private int lives = MAX_LIVES;

    /** Herzfarbe als ARGB */
    private int colorArgb = 0xFF3B82F6;

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        // Clamps to 0..MAX_LIVES; for example, 7 becomes 5 and -2 becomes 0.
        this.lives = Math.max(0, Math.min(MAX_LIVES, lives));
    }

    /**
     * Returns false when no life was left to take.
     */
    public boolean removeLife() {
        if (this.lives > 0) {
            this.lives--;
            return true;
        }

        return false;
    }

    public int getColorArgb() {
        return colorArgb;
    }

    public void setColorArgb(int colorArgb) {
        this.colorArgb = colorArgb;
    }

    public void saveToNbt(CompoundTag tag) {
        tag.putInt("HeldenLives", this.lives);
        tag.putInt("HeldenHeartColorArgb", this.colorArgb);
    }

    public void loadFromNbt(CompoundTag tag) {
        // Missing keys keep the current values. Present values are assigned without the clamping
        // that setLives applies.
        tag.getInt("HeldenLives").ifPresent(val -> this.lives = val);
        tag.getInt("HeldenHeartColorArgb").ifPresent(val -> this.colorArgb = val);
    }

}
