/*
 * Keeps each player's lives and heart colour in an in-memory map mirrored to a semicolon-separated
 * text file in the Fabric config directory. The file is read once when the class initialises.
 * Every save replaces that player's entry and rewrites the entire file. All access goes through
 * static synchronized methods, so reads and writes share the class lock.
 */
package mc.nova.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Speichert Lebenspunkte und Herzfarbe pro Spieler (UUID) in einer
 * Textdatei im Config-Ordner.
 * Format: UUID;lives;colorArgb\n
 */
public class HeartPersistence {

    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("mc-nova-hearts.txt");
    /**
     * Maps UUID to {lives, colorArgb}. It is a plain HashMap guarded by the synchronized methods.
     */
    private static final Map<UUID, int[]> CACHE = new HashMap<>();

    static {
        // Runs once at class initialisation, so the first get already sees stored data.
        load();
    }

    private static synchronized void load() {
        if (!Files.exists(FILE)) {
            return;
        }

        try {
            for (String line : Files.readAllLines(FILE, StandardCharsets.UTF_8)) {
                if (line.isBlank()) {
                    continue;
                }

                String[] parts = line.split(";");

                // Lines with more or fewer than three fields are skipped silently.
                if (parts.length != 3) {
                    continue;
                }

                // A bad UUID or number throws and ends the whole loop. Entries read earlier stay
                // cached, and later lines are not loaded.
                UUID uuid = UUID.fromString(parts[0]);
                int lives = Integer.parseInt(parts[1]);
                int colorArgb = Integer.parseInt(parts[2]);
                CACHE.put(uuid, new int[]{lives, colorArgb});
            }
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("[mc-nova] Konnte Herz-Daten nicht laden: " + e.getMessage());
        }
    }

    /** Gibt [lives, colorArgb] zurück oder null wenn nicht vorhanden. */
    public static synchronized int[] get(UUID uuid) {
        // Returns the cached array itself; getData only reads from it.
        return CACHE.get(uuid);
    }

    /** Schreibt (lives, colorArgb) für einen Spieler in Memory + sofort auf Disk. */
    public static synchronized void save(UUID uuid, int lives, int colorArgb) {
        CACHE.put(uuid, new int[]{lives, colorArgb});
        // A failed write is only logged, which leaves the cache ahead of the file.
        writeAll();
    }

    private static synchronized void writeAll() {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<UUID, int[]> entry : CACHE.entrySet()) {
            // Colours with the alpha bit set are written as negative decimals, which
            // Integer.parseInt reads back unchanged.
            sb.append(entry.getKey())
                    .append(";")
                    .append(entry.getValue()[0])
                    .append(";")
                    .append(entry.getValue()[1])
                    .append("\n");
        }

        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, sb.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("[mc-nova] Konnte Herz-Daten nicht speichern: " + e.getMessage());
        }
    }

}
