/*
 * Runs the game's main class in a separate JVM for each script, writes player commands to its
 * standard input and checks its standard output, where chat lines start with the receiver in
 * brackets and each GUI draw call is printed as one line such as "blit" or "fill". Several tests
 * split that output at marker messages so that each piece holds what one "hud" command drew.
 * Hearts are kept in config/mc-nova-hearts.txt under the test's folder, so a second play call in
 * the same test starts from what the first one saved.
 */
package mc.nova;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Startet das Ersatzspiel wie sein main (eigener Prozess im eigenen Ordner) und spielt jeden Job
 * mit denselben Zeilen durch, die ein Spieler tippt.
 */
class JobsTest {

	/**
	 * JUnit gives each test a new empty folder, and the game runs inside it, so tests never share
	 * a hearts file.
	 */
	@TempDir
	Path dir;

	private String play(String... lines) throws Exception {
		String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		// The child gets the test classpath so it finds Main, and stderr is merged so that stack
		// traces show up in the failure message.
		Process game = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
				.directory(dir.toFile()).redirectErrorStream(true).start();
		// Closing the writer after the single write closes the child's standard input; the final
		// "\n" completes the last command.
		try (Writer in = new OutputStreamWriter(game.getOutputStream(), UTF_8)) {
			in.write(String.join("\n", lines) + "\n");
		}
		// All output is read before waitFor, because a full pipe could otherwise block the child.
		String out = new String(game.getInputStream().readAllBytes(), UTF_8);
		assertEquals(0, game.waitFor(), out);
		return out;
	}

	private static long count(String text, String regex) {
		// MULTILINE makes ^ and $ match at each line, so "^\\[all\\]" counts lines that start with
		// [all].
		return Pattern.compile(regex, Pattern.MULTILINE).matcher(text).results().count();
	}

	@Test
	void hitStartsCombatThatCountsDown() throws Exception {
		// The ticks add up to 580 + 20 = 600 ticks, which is 30 s at 20 ticks a second.
		String out = play("join Alex", "join Steve", "hit Alex Alex", "hud", "hit Steve Alex", "hud", "tick 580", "hud", "tick 20", "hud");
		// Two start and two end messages, one for each player, give four separators and so five
		// frames; frames[2] holds the two hud frames drawn while the fight lasts.
		String[] frames = out.split("Du bist jetzt im Kampf! \\(30s\\)\n|Du bist nicht mehr im Kampf\\.\n");

		assertEquals(5, frames.length, out);
		assertFalse(frames[0].contains("Im Kampf!"), "Selbsttreffer startet keinen Kampf");
		assertTrue(out.contains("[Steve] §c⚔ Du bist jetzt im Kampf! (30s)") && out.contains("[Alex] §c⚔ Du bist jetzt im Kampf! (30s)"), out);
		assertTrue(frames[2].contains("§c§lIm Kampf! §f(30 s übrig)") && frames[2].contains("(1 s übrig)"), out);
		assertTrue(out.contains("[Alex] §a✔ Du bist nicht mehr im Kampf.") && out.contains("[Steve] §a✔ Du bist nicht mehr im Kampf."), out);
		assertFalse(frames[4].contains("Im Kampf!"), out);
	}

	@Test
	void deathCostsAHeartOnlyInCombat() throws Exception {
		String out = play("join Alex", "join Steve", "die Alex", "hit Steve Alex", "die Alex", "cmd Alex herzen");

		// Only the second death, the one in combat, sends a broadcast, which takes 5 hearts to 4.
		assertEquals(1, count(out, "^\\[all\\]"), out);
		assertTrue(out.contains("[all] §c💔 Alex §7hat ein Herz an §cSteve §7verloren! (§f4§7 übrig)"), out);
		assertTrue(out.contains("[Alex] §7[Helden] Deine Leben: §f4/5"), out);
	}

	@Test
	void zeroHeartsEliminate() throws Exception {
		// Five rounds of hit then die take Alex from 5 hearts to 0.
		String out = play("join Alex", "join Steve",
				"hit Steve Alex", "die Alex", "hit Steve Alex", "die Alex", "hit Steve Alex", "die Alex",
				"hit Steve Alex", "die Alex", "hit Steve Alex", "die Alex", "tick 20",
				"leave Alex", "join Alex", "tick 1");

		assertTrue(out.contains("[all] §4☠ Alex §7wurde von §cSteve §7eliminiert!"), out);
		assertEquals(2, count(out, "^Alex is now in game mode SPECTATOR$"), out);
		assertEquals(1, count(out, "^\\[Alex\\] §4Du bist eliminiert und kannst nicht mehr spielen\\.$"), out);
		// The elimination notice comes after the last broadcast that ends in "eliminiert!".
		assertTrue(out.indexOf("[Alex] §4Du bist eliminiert") > out.lastIndexOf("eliminiert!"), out);
	}

	@Test
	void leavingInCombatCountsAsDeathAndHeartsSurviveARestart() throws Exception {
		// Alex leaves while in combat and never dies directly.
		String first = play("join Alex", "join Steve", "hit Steve Alex", "leave Alex", "stop");

		assertTrue(first.contains("[all] §c💔 Alex §7hat ein Herz an §cSteve §7verloren! (§f4§7 übrig)"), first);
		assertEquals(2, Files.readAllLines(dir.resolve("config/mc-nova-hearts.txt")).size(), "beide Spieler gesichert");
		// A new process in the same folder reads back the 4 hearts.
		assertTrue(play("join Alex", "cmd Alex herzen").contains("Deine Leben: §f4/5"));
	}

	@Test
	void herzenCommandShowsAndSetsColour() throws Exception {
		// The script sends one colour with "#", one without it, and one word that is not a colour.
		String out = play("join Alex", "cmd Alex herzen", "cmd Alex herzen farbe #00ff00", "cmd Alex herzen farbe 123abc",
				"cmd Alex herzen farbe blau", "hud");

		assertTrue(out.contains("[Alex] §7[Helden] Deine Leben: §f5/5"), out);
		assertTrue(out.contains("[Alex] §a✔ Herzfarbe geändert auf: §f#00FF00"), out);
		assertTrue(out.contains("[Alex] §a✔ Herzfarbe geändert auf: §f#123ABC"), out);
		assertTrue(out.contains("[Alex] §c✘ Ungültiger Farbcode. Beispiel: #3B82F6"), out);
		// The invalid word leaves #123ABC in place, drawn fully opaque on all five hearts.
		assertEquals(5, count(out, "^blit mc-nova:textures/gui/hearts/full.png .* #FF123ABC$"), out);
		// The colour is stored as a signed int: 0xFF123ABC becomes ";5;-15582532".
		assertTrue(Files.readString(dir.resolve("config/mc-nova-hearts.txt")).contains(";5;" + 0xFF123ABC), "Farbe gesichert");
	}

	@Test
	void hudDrawsPentagonAndBreakingHeart() throws Exception {
		String out = play("join Alex", "join Steve", "hit Steve Alex", "die Alex", "hud", "hit Steve Alex", "die Alex", "hud");
		// Splitting at broadcast lines makes frames[1] the first hud frame and frames[2] the
		// second.
		String[] frames = out.split("\\[all\\].*\n");

		// 4 volle Herzen in der Spielerfarbe, das leere weiß, keine Animation beim ersten Bild
		assertEquals(4, count(frames[1], "^blit mc-nova:textures/gui/hearts/full.png \\d+ \\d+ 0.0 0.0 10 10 10 10 10 10 #FF3B82F6$"), out);
		assertTrue(frames[1].contains("blit mc-nova:textures/gui/hearts/empty.png 147 188 0.0 0.0 10 10 10 10 10 10 #FFFFFFFF"), out);
		// A texture size of 20 x 20 only appears on the large heart.
		assertFalse(frames[1].contains("20 20 #"), out);
		// Herz 4 zerbricht (kein volles oder leeres Herz an seiner Stelle), dazu die Vollbild-Animation
		assertEquals(3, count(frames[2], "^blit mc-nova:textures/gui/hearts/full.png \\d+ \\d+ 0.0 0.0 10 10 10 10 10 10 #FF3B82F6$"), out);
		assertFalse(frames[2].contains("hearts/empty.png 150 197"), out);
		// das große Herz zeigt die ganze Textur, skaliert auf seine Größe
		assertTrue(count(frames[2], "^blit mc-nova:textures/gui/hearts/full.png .* 0.0 0.0 \\d+ \\d+ 20 20 20 20 #..3B82F6$") > 0, out);
		// blit appends "(missing: …)" whenever a texture is not on the classpath.
		assertFalse(out.contains("missing"), out);
	}

	@Test
	void settingsScreenPicksAndAppliesColour() throws Exception {
		// The clicks use GUI coordinates of the 320 x 240 window.
		String out = play("join Alex", "config", "click 215 110", "click 145 85", "drag 150 90",
				"click 160 190", "hud", "click 160 214");

		assertTrue(out.startsWith("screen: Helden Herzen Settings"), out);
		// Hue 180° at full saturation and brightness is #00FFFF, shown in the swatch from 150,30
		// to 170,50.
		assertTrue(out.contains("fill 150 30 170 50 #FF00FFFF"), "Farbton 180° gewählt: " + out);
		assertTrue(out.contains("fill 150 30 170 50 #FF50B3B3"), "Sättigung/Helligkeit gewählt: " + out);
		assertTrue(out.contains("[Alex] §a✔ Herzfarbe geändert auf: §f#50B3B3"), out);
		assertEquals(5, count(out, "^blit mc-nova:textures/gui/hearts/full.png .* #FF50B3B3$"), out);
		// The last click leaves no screen open, which setScreen(null) prints as "screen: none".
		assertTrue(out.endsWith("screen: none\n"), out);
	}
}
