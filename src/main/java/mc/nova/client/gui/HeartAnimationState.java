/*
 * Turns changes in the life count into timestamped animations. The HUD calls update every frame
 * with the current lives. A drop starts a breaking animation on the lost heart and the full-screen
 * death animation, and a rise starts a pop on the newly gained heart. The query methods compare
 * elapsed wall-clock time against the two durations, and progress values are not clamped, so
 * callers first check the matching is-playing method.
 */
package mc.nova.client.gui;

public class HeartAnimationState {
	public static final long ANIM_DURATION_MS = 400;
	public static final long DEATH_ANIM_DURATION_MS = 1200; // Vollbildanimation

	/**
	 * A value of -1 means no baseline yet: the first update only records lives, so the starting
	 * value never animates.
	 */
	private static int previousLives = -1;
	private static long lostAnimStart = -1;
	private static int lostHeartIndex = -1;

	private static long gainedAnimStart = -1;
	private static int gainedHeartIndex = -1;

	// Vollbild-Todesanimation (startet bei jedem Herz-Verlust)
	private static long deathAnimStart = -1;
	private static int deathAnimColor = -1;

	public static void update(int newLives, int colorArgb) {
		long now = System.currentTimeMillis();

		if (previousLives == -1) {
			previousLives = newLives;
			return;
		}

		if (newLives < previousLives) {
			// Verlorenes Herz zerbricht
			lostHeartIndex = newLives;
			lostAnimStart = now;
			deathAnimStart = now;  // Vollbild-Animation starten
			deathAnimColor = colorArgb;
			previousLives = newLives;
		} else if (newLives > previousLives) {
			// Herz wird hoch gepoppt
			gainedHeartIndex = newLives - 1;
			gainedAnimStart = now;
			previousLives = newLives;
		}
	}

	public static boolean isLosing(int index) {
		return index == lostHeartIndex && (System.currentTimeMillis() - lostAnimStart) < ANIM_DURATION_MS;
	}

	public static float lossProgress() {
		return (float) (System.currentTimeMillis() - lostAnimStart) / ANIM_DURATION_MS;
	}

	public static boolean isGaining(int index) {
		return index == gainedHeartIndex && (System.currentTimeMillis() - gainedAnimStart) < ANIM_DURATION_MS;
	}

	public static float gainProgress() {
		return (float) (System.currentTimeMillis() - gainedAnimStart) / ANIM_DURATION_MS;
	}

	// Getter für die Animation im gesamten Bildschirm
	public static boolean isDeathAnimPlaying() {
		// The check that deathAnimStart is positive keeps the overlay off until the first loss has
		// happened.
		return deathAnimStart > 0 && (System.currentTimeMillis() - deathAnimStart) < DEATH_ANIM_DURATION_MS;
	}

	public static float deathProgress() {
		return (float) (System.currentTimeMillis() - deathAnimStart) / DEATH_ANIM_DURATION_MS;
	}

	public static int deathColor() {
		return deathAnimColor;
	}
}
