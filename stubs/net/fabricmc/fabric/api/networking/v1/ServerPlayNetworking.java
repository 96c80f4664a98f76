// Stand-in for Fabric API: writes a payload to bytes with its registered codec; the client of this game reads
// what is sent to its own player.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		PayloadTypeRegistry.clientboundPlay().codec(payload.type()).encode(buffer, payload);
		LocalPlayer own = Minecraft.getInstance().player;
		if (own != null && own.getUUID().equals(player.getUUID())) {
			ClientPlayNetworking.receive(payload.type(), buffer);
		}
	}
}
