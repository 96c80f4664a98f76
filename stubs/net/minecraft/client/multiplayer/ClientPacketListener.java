// Stand-in for Minecraft: the client's connection to the server, which runs in the same game here.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	private final ServerPlayer serverPlayer;

	public ClientPacketListener(ServerPlayer serverPlayer) {
		this.serverPlayer = serverPlayer;
	}

	/** Sends a command (without "/") to the server, as this client's player. */
	public void sendCommand(String command) {
		serverPlayer.level().getServer().getCommands().performPrefixedCommand(serverPlayer.createCommandSourceStack(), command);
	}
}
