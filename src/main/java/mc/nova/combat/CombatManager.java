/*
 * Tracks PvP combat per player and turns combat deaths into heart losses. An attack stamps both
 * players with a 30-unit timer and remembers the victim's last attacker. Each tick call counts a
 * player's timer down by one and clears both entries at zero. A death or disconnect while the
 * timer runs costs one life, saves lives and colour through HeartPersistence, names the attacker
 * if online, broadcasts the result, and puts a player with no lives left into spectator mode. All
 * state sits in static concurrent maps keyed by player UUID.
 */
package mc.nova.combat;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import mc.nova.data.HeartPersistence;
import mc.nova.data.PlayerHeartData;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/**
 * Verwaltet das Kampf-System:
 * - 30-Sekunden-Timer nach jedem Treffer
 * - Herzverlust bei Tod im Kampf
 * - Eliminierung bei 0 Leben
 * - Eliminierter Spieler wird auf Spectator gesetzt
 */
public class CombatManager {

    /**
     * Timer length, reduced by one per tick call and shown in the entering-combat message.
     */
    public static final int COMBAT_SECONDS = 30;

    /** Spieler-UUID -> verbleibende Kampf-Zeit in Sekunden */
    private static final Map<UUID, Integer> COMBAT_TIMERS = new ConcurrentHashMap<>();

    /** Spieler-UUID -> PlayerHeartData */
    private static final Map<UUID, PlayerHeartData> PLAYER_DATA = new ConcurrentHashMap<>();

    /** Spieler-UUID -> letzter Angreifer UUID */
    private static final Map<UUID, UUID> LAST_ATTACKER = new ConcurrentHashMap<>();

    /**
     * Creates the cached data lazily on first request: defaults from PlayerHeartData, then lives
     * and colour from the saved record if one exists, with lives clamped by setLives. Later calls
     * return the same instance. Nothing in this class removes entries, so the in-memory data
     * survives a reconnect.
     */
    public static PlayerHeartData getData(Player player) {
        return PLAYER_DATA.computeIfAbsent(player.getUUID(), uuid -> {
            PlayerHeartData data = new PlayerHeartData();
            int[] saved = HeartPersistence.get(uuid);

            if (saved != null) {
                data.setLives(saved[0]);
                data.setColorArgb(saved[1]);
            }

            return data;
        });
    }

    /** Persistiert die Herz-Daten eines Spielers. */
    public static void persist(Player player) {
        PlayerHeartData data = getData(player);
        // Each call rewrites the whole hearts file through HeartPersistence.save.
        HeartPersistence.save(player.getUUID(), data.getLives(), data.getColorArgb());
    }

    /**
     * Registriert einen Angriff: beide Spieler gehen in den Kampf.
     */
    public static void recordAttack(ServerPlayer attacker, ServerPlayer victim) {
        tagCombat(attacker, victim);
        // Only the victim's attacker is recorded, and a newer attack overwrites it, so the last
        // hitter is credited with the kill.
        LAST_ATTACKER.put(victim.getUUID(), attacker.getUUID());
    }

    /**
     * Setzt beide Spieler in den Kampf-Modus (30 Sekunden).
     */
    public static void tagCombat(ServerPlayer p1, ServerPlayer p2) {
        setTimer(p1);
        setTimer(p2);
    }

    private static void setTimer(ServerPlayer player) {
        // Read before the put so that only entering combat sends the message; a new hit on a
        // fighter silently resets the timer to 30.
        boolean wasInCombat = isInCombat(player);
        COMBAT_TIMERS.put(player.getUUID(), COMBAT_SECONDS);

        if (!wasInCombat) {
            player.sendSystemMessage(Component.literal("§c⚔ Du bist jetzt im Kampf! (" + COMBAT_SECONDS + "s)"));
        }
    }

    /** Prüft ob ein Spieler im Kampf ist. */
    public static boolean isInCombat(Player player) {
        return COMBAT_TIMERS.getOrDefault(player.getUUID(), 0) > 0;
    }

    /** Gibt die verbleibende Kampf-Zeit in Sekunden zurück (0 = kein Kampf). */
    public static int getRemainingTime(Player player) {
        return COMBAT_TIMERS.getOrDefault(player.getUUID(), 0);
    }

    /**
     * Wird jede Sekunde für jeden Spieler aufgerufen.
     */
    public static void tick(ServerPlayer player) {
        UUID uuid = player.getUUID();

        // Players never tagged, or whose timer has already expired, have no entry and are skipped.
        if (!COMBAT_TIMERS.containsKey(uuid)) {
            return;
        }

        // Starting from 30, the 30th call yields 0, removes the timer and the attacker, and sends
        // the end message. Combat therefore lasts COMBAT_SECONDS calls after the last hit.
        int time = COMBAT_TIMERS.get(uuid) - 1;

        if (time <= 0) {
            COMBAT_TIMERS.remove(uuid);
            LAST_ATTACKER.remove(uuid);
            player.sendSystemMessage(Component.literal("§a✔ Du bist nicht mehr im Kampf."), true);
        } else {
            COMBAT_TIMERS.put(uuid, time);
        }
    }

    /**
     * Behandelt den Tod eines Spielers.
     */
    public static void handleDeath(ServerPlayer dead) {
        // A death outside combat costs no life.
        if (!isInCombat(dead)) {
            return;
        }

        PlayerHeartData data = getData(dead);
        // At zero lives removeLife does nothing, so the count never goes negative.
        data.removeLife();
        // With the timer gone, isInCombat is false afterwards, so a later handleDisconnect for the
        // same player does not take a second life.
        COMBAT_TIMERS.remove(dead.getUUID());
        persist(dead);

        UUID killerUuid = LAST_ATTACKER.remove(dead.getUUID());
        MinecraftServer server = dead.level().getServer();
        String killerName = null;

        if (killerUuid != null) {
            // An attacker who has logged off yields null, and the message then leaves out the
            // killer.
            ServerPlayer killer = server.getPlayerList().getPlayer(killerUuid);

            if (killer != null) {
                killerName = killer.getGameProfile().name();
            }
        }

        // Elimination means no lives remain after this loss. The attacker's own timer is untouched
        // and keeps running.
        boolean eliminated = data.getLives() <= 0;

        if (eliminated) {
            dead.setGameMode(GameType.SPECTATOR);
        }

        broadcast(server, dead.getName().getString(), killerName, eliminated, data.getLives());
    }

    private static void broadcast(MinecraftServer server, String victimName,
                                   String killerName, boolean eliminated, int livesLeft) {
        // Without a server nothing is broadcast, although the lost life has already been saved.
        if (server == null) {
            return;
        }

        Component msg;

        if (eliminated) {
            // There are four messages: eliminated or not, each with or without a known killer. The
            // two non-elimination messages also show the remaining lives.
            msg = killerName != null
                    ? Component.literal("§4☠ " + victimName + " §7wurde von §c" + killerName + " §7eliminiert!")
                    : Component.literal("§4☠ " + victimName + " §7ist ausgeschieden!");
        } else {
            msg = killerName != null
                    ? Component.literal("§c💔 " + victimName + " §7hat ein Herz an §c" + killerName + " §7verloren! (§f" + livesLeft + "§7 übrig)")
                    : Component.literal("§c💔 " + victimName + " §7hat ein Herz verloren! (§f" + livesLeft + "§7 übrig)");
        }

        server.getPlayerList().broadcastSystemMessage(msg, false);
    }

    /**
     * Prüft ob ein Spieler eliminiert bleiben soll.
     */
    public static void enforceElimination(ServerPlayer player) {
        PlayerHeartData data = getData(player);

        // The mode is switched only when the player is not already a spectator, so the message is
        // sent once per transition rather than on every call.
        if (data.getLives() <= 0 && !player.isSpectator()) {
            player.setGameMode(GameType.SPECTATOR);
            player.sendSystemMessage(Component.literal("§4Du bist eliminiert und kannst nicht mehr spielen."));
        }
    }

    /** Wird aufgerufen wenn ein Spieler die Verbindung verliert. */
    public static void handleDisconnect(ServerPlayer player) {
        // Leaving during combat counts as a combat death.
        if (isInCombat(player)) {
            handleDeath(player);
        }

        // Runs in every case, so a player who disconnects out of combat still has current lives
        // and colour saved.
        persist(player);
    }

}
