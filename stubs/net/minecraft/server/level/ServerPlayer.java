// Stand-in for Minecraft: a player on the server; a message to them is printed as "[NAME] text".
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	private final ServerLevel level;
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
		super(gameProfile);
		this.level = level;
	}

	public ServerLevel level() {
		return level;
	}

	public void sendSystemMessage(Component message) {
		sendSystemMessage(message, false);
	}

	/**
	 * The overlay flag is ignored here; in the game true puts the message on the action bar
	 * instead of chat.
	 */
	public void sendSystemMessage(Component message, boolean overlay) {
		System.out.println("[" + getGameProfile().name() + "] " + message.getString());
	}

	public boolean setGameMode(GameType gameMode) {
		if (this.gameMode == gameMode) {
			return false;
		}
		this.gameMode = gameMode;
		System.out.println(getGameProfile().name() + " is now in game mode " + gameMode);
		return true;
	}

	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this);
	}
}
