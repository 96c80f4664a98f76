/*
 * Sets up the client: it registers the receiver for heart-sync packets, which feed
 * ClientHeartData, and registers the heart HUD and the full-screen death overlay.
 */
package mc.nova.client;

import mc.nova.client.gui.FullScreenDeathOverlay;
import mc.nova.client.gui.HeartHudOverlay;
import mc.nova.network.HeartSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class MCNovaClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Receiver für den Herz-Sync registrieren und Client-Daten aktualisieren
		ClientPlayNetworking.registerGlobalReceiver(HeartSyncPayload.TYPE, (payload, context) -> {
			// execute queues the update onto the client's main thread, the same thread on which
			// the HUD reads ClientHeartData.
			context.client().execute(() -> {
				ClientHeartData.update(payload.lives(), payload.colorArgb(), payload.inCombat(), payload.remainingSeconds());
			});
		});

		// Hud Overlays (Herz-Pentagon + Vollbild-Todesanimation)
		HeartHudOverlay.register();
		FullScreenDeathOverlay.register();

	}
}
