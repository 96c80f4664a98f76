/*
 * Sets up the server side of the heart and combat system. It registers the heart-sync payload and
 * hooks damage, death, join, disconnect, server-tick, command and shutdown events, mostly
 * forwarding them to CombatManager and then pushing fresh state to clients through HeartSync. The
 * only own state is tickCounter, which throttles combat updates and syncing to once every 20
 * server ticks, while elimination is enforced on every tick. The herzen command reports lives, and
 * its farbe subcommand parses a hex colour, stores it with full alpha, persists it and syncs the
 * player.
 */
package mc.nova;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import mc.nova.combat.CombatManager;
import mc.nova.data.PlayerHeartData;
import mc.nova.network.HeartSync;
import mc.nova.network.HeartSyncPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class MCNova implements ModInitializer {

	/**
	 * Counts server ticks since the last combat update; it resets to 0 on reaching 20.
	 */
	private int tickCounter = 0;

	@Override
	public void onInitialize() {
		// S2C Payload registrieren
		PayloadTypeRegistry.clientboundPlay()
				.register(HeartSyncPayload.TYPE, HeartSyncPayload.CODEC);

		// Kampf starten / Schaden
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
			// Only damage to a player dealt by a different player starts or refreshes combat;
			// mobs, the environment and self-damage are ignored.
			if (entity instanceof ServerPlayer victim) {
				Entity sourceEntity = source.getEntity();
				if (sourceEntity instanceof ServerPlayer attacker && attacker != victim) {
					CombatManager.recordAttack(attacker, victim);
					// Both sides are synced immediately so their HUDs show combat without waiting
					// for the next 20-tick sync.
					HeartSync.sendTo(attacker);
					HeartSync.sendTo(victim);
				}
			}
			// Always returns true, so this listener never cancels damage; it only observes it.
			return true;
		});

		// Tod eines Spielers verarbeiten
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
			// Only player deaths are handled; other living entities pass through untouched.
			if (entity instanceof ServerPlayer player) {
				CombatManager.handleDeath(player);
				HeartSync.sendTo(player);
			}
		});

		// Spieler trennt - Kampfstatus behandeln
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			CombatManager.handleDisconnect(handler.getPlayer());
		});

		// Spieler beitreten - Eliminierung durchsetzen und Herzen synchronisieren
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			ServerPlayer player = handler.getPlayer();
			// Elimination is checked before the first sync, so the joining client's first received
			// state already reflects that check.
			CombatManager.enforceElimination(player);
			HeartSync.sendTo(player);
		});

		// Jeden Server-Tick prüfen wir den Kampfstatus & Tracking für die Client HUD-Synchronisation
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Eliminierung jeden Tick durchsetzen
			for (ServerPlayer player : server.getPlayerList().getPlayers()) {
				// Runs every tick, unlike the throttled block below.
				CombatManager.enforceElimination(player);
			}

			// Alle 20 Ticks Kampfstatus aktualisieren und Spieler syncen
			tickCounter++;
			// Ticks 1 to 19 only increment; on the 20th the counter returns to 0 and every online
			// player gets one combat tick and one sync.
			if (tickCounter >= 20) {
				tickCounter = 0;
				for (ServerPlayer player : server.getPlayerList().getPlayers()) {
					CombatManager.tick(player);
					HeartSync.sendTo(player);
				}
			}
		});

		// Commands registrieren
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			registerCommands(dispatcher);
		});

		// Server-Stopp Persistenz: Alle Spieler sichern
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
			for (ServerPlayer player : server.getPlayerList().getPlayers()) {
				// Only players still online at shutdown are persisted here.
				CombatManager.persist(player);
			}
		});
	}

	private void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
		// /herzen prints lives as current/MAX_LIVES; /herzen farbe <hex> sets the heart colour
		// through setColor.
		dispatcher.register(Commands.literal("herzen")
				.executes(ctx -> {
					ServerPlayer player = ctx.getSource().getPlayerOrException();
					PlayerHeartData data = CombatManager.getData(player);
					player.sendSystemMessage(Component.literal("§7[Helden] Deine Leben: §f" + data.getLives() + "/" + PlayerHeartData.MAX_LIVES));
					return 1;
				})
				.then(Commands.literal("farbe")
						.then(Commands.argument("hex", StringArgumentType.word())
								.executes(ctx -> {
									String hex = StringArgumentType.getString(ctx, "hex");
									return setColor(ctx.getSource().getPlayerOrException(), hex);
								})
						)
				)
		);
	}

	/**
	 * Returns 1 on success and 0 when the text is not valid hex, which Brigadier uses as the
	 * command result.
	 */
	private int setColor(ServerPlayer player, String hex) {
		// "#" entfernen falls vorhanden und in ints valid prüfen
		String cleaned = hex.startsWith("#") ? hex.substring(1) : hex;
		int rgb;
		try {
			// Values that overflow an int are rejected: for example, "FF3B82F6" throws and shows
			// the error, while "3B82F6" parses to 0x3B82F6 and is then stored as 0xFF3B82F6; a
			// seven-digit value loses its top digit to the 24-bit mask.
			rgb = Integer.parseInt(cleaned, 16);
		} catch (NumberFormatException e) {
			player.sendSystemMessage(Component.literal("§c✘ Ungültiger Farbcode. Beispiel: #3B82F6"));
			return 0;
		}

		// ARGB konvertieren (Alpha = 255 prefix)
		int argb = 0xFF000000 | (rgb & 0x00FFFFFF);
		// The data object returned by CombatManager is changed in place, then persisted and sent
		// so that disk, server and HUD all agree.
		PlayerHeartData data = CombatManager.getData(player);
		data.setColorArgb(argb);

		// Direkt persistieren
		CombatManager.persist(player);

		// Live Sync des Clients (HUD Update)
		HeartSync.sendTo(player);

		// Echoes the cleaned input in upper case, not the masked value that was actually stored.
		player.sendSystemMessage(Component.literal("§a✔ Herzfarbe geändert auf: §f#" + cleaned.toUpperCase()));
		return 1;
	}
}
