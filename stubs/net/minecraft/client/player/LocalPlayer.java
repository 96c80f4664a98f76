// Stand-in for Minecraft: this client's own player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

/**
 * Minecraft's own constructor takes more arguments than these two.
 */
public class LocalPlayer extends Player {
	public final ClientPacketListener connection;

	public LocalPlayer(GameProfile gameProfile, ClientPacketListener connection) {
		super(gameProfile);
		this.connection = connection;
	}
}
