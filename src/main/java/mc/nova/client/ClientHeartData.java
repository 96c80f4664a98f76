/*
 * Holds the most recent heart state received from the server in static fields, which the HUD
 * reads. Until the first sync arrives it reports MAX_LIVES lives, blue, and no combat.
 */
package mc.nova.client;

import mc.nova.data.PlayerHeartData;

public class ClientHeartData {
	// Fallback zustandswerte
	private static int lives = PlayerHeartData.MAX_LIVES;
	private static int colorArgb = 0xFF3B82F6; // Blau
	private static boolean inCombat = false;
	private static int remainingSeconds = 0;

	/**
	 * Overwrites all four values together without any range check.
	 */
	public static void update(int newLives, int newColorArgb, boolean newInCombat, int newRemaining) {
		lives = newLives;
		colorArgb = newColorArgb;
		inCombat = newInCombat;
		remainingSeconds = newRemaining;
	}

	public static int getLives() { return lives; }
	public static int getColorArgb() { return colorArgb; }
	public static boolean isInCombat() { return inCombat; }
	public static int getRemainingSeconds() { return remainingSeconds; }
}
