/*
 * Reads a player's lives, heart color and combat state from CombatManager and sends them to that
 * player's client as one HeartSyncPayload.
 */
package mc.nova.network;

import mc.nova.combat.CombatManager;
import mc.nova.data.PlayerHeartData;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;

public class HeartSync {

    public static void sendTo(ServerPlayer player) {
        PlayerHeartData data = CombatManager.getData(player);
        boolean inCombat = CombatManager.isInCombat(player);
        int remaining = CombatManager.getRemainingTime(player);

        // Only the given player receives this packet, so other clients are not updated by this
        // call.
        ServerPlayNetworking.send(player, new HeartSyncPayload(
                data.getLives(),
                data.getColorArgb(),
                inCombat,
                remaining
        ));
    }
}
