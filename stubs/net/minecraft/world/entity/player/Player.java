// Stand-in for Minecraft: a player, on the server or on the client.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public abstract class Player extends Entity {
	private final GameProfile gameProfile;

	protected Player(GameProfile gameProfile) {
		super(gameProfile.id());
		this.gameProfile = gameProfile;
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public Component getName() {
		return Component.literal(gameProfile.name());
	}
}
