// Stand-in for Minecraft: a short game that loads the mod as Fabric Loader does, runs one server with this
// client on it, and takes the host's actions as typed lines from standard input (README lists them).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

public class Main {
	public static void main(String[] args) throws IOException {
		FabricLoader loader = FabricLoader.getInstance();
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		MinecraftServer server = new MinecraftServer();
		Minecraft client = Minecraft.getInstance();
		String ownName = null;
		int mouseX = 0;
		int mouseY = 0;

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.strip().equals("stop"); ) {
			String[] words = line.strip().split(" +");
			try {
				switch (words[0]) {
					case "join" -> {
						UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8));
						ServerPlayer player = new ServerPlayer(server.overworld(), new GameProfile(uuid, words[1]));
						// The first name to join becomes the client's own player; later joins
						// exist only on the server.
						ownName = ownName == null ? words[1] : ownName;
						if (words[1].equals(ownName)) {
							client.player = new LocalPlayer(player.getGameProfile(), new ClientPacketListener(player));
						}
						server.getPlayerList().getPlayers().add(player);
						ServerPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(player.connection, null, server));
					}
					case "leave" -> {
						ServerPlayer player = player(server, words[1]);
						ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(player.connection, server));
						server.getPlayerList().getPlayers().remove(player);
						if (words[1].equals(ownName)) {
							client.player = null;
						}
					}
					case "hit" -> {
						DamageSource source = new DamageSource(player(server, words[1]));
						ServerPlayer victim = player(server, words[2]);
						// Only the allow-damage listeners run, with a fixed amount of 1; their
						// answers are ignored and no health is lost, unlike a real hit.
						ServerLivingEntityEvents.ALLOW_DAMAGE.listeners().forEach(listener -> listener.allowDamage(victim, source, 1f));
					}
					case "die" -> {
						ServerPlayer player = player(server, words[1]);
						// The death's source has no attacker, and only after-death listeners run.
						ServerLivingEntityEvents.AFTER_DEATH.listeners().forEach(listener -> listener.afterDeath(player, new DamageSource(null)));
					}
					case "tick" -> {
						for (int i = Integer.parseInt(words[1]); i > 0; i--) {
							ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(server));
						}
					}
					case "cmd" -> server.getCommands().performPrefixedCommand(player(server, words[1]).createCommandSourceStack(),
							line.strip().split(" +", 3)[2]);
					case "hud" -> {
						GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
						HudElementRegistry.elements().forEach(element -> element.render(graphics, DeltaTracker.ZERO));
					}
					case "config" -> {
						loader.getEntrypoints("modmenu", ModMenuApi.class)
								.forEach(api -> client.gui.setScreen(api.getModConfigScreenFactory().create(client.gui.getScreen())));
						draw(client, mouseX, mouseY);
					}
					case "click" -> {
						mouseX = Integer.parseInt(words[1]);
						mouseY = Integer.parseInt(words[2]);
						screen(client).mouseClicked(new MouseButtonEvent(mouseX, mouseY), false);
						draw(client, mouseX, mouseY);
					}
					case "drag" -> {
						int x = Integer.parseInt(words[1]);
						int y = Integer.parseInt(words[2]);
						screen(client).mouseDragged(new MouseButtonEvent(x, y), x - mouseX, y - mouseY);
						mouseX = x;
						mouseY = y;
						draw(client, mouseX, mouseY);
					}
					default -> throw new NoSuchElementException();
				}
			} catch (IndexOutOfBoundsException | NoSuchElementException | NumberFormatException e) {
				System.out.println("Unknown line, player or screen: " + line);
			}
		}
		// Only stopping listeners fire on exit; no server start events ever fire in this stub.
		ServerLifecycleEvents.SERVER_STOPPING.listeners().forEach(listener -> listener.onServerStopping(server));
	}

	private static ServerPlayer player(MinecraftServer server, String name) {
		return Optional.ofNullable(server.getPlayerList().getPlayerByName(name)).orElseThrow();
	}

	/** Draws the open screen, if any (a click may have closed it). */
	private static void draw(Minecraft client, int mouseX, int mouseY) {
		if (client.gui.getScreen() != null) {
			client.gui.getScreen().extractRenderState(new GuiGraphicsExtractor(), mouseX, mouseY, 0f);
		}
	}

	private static Screen screen(Minecraft client) {
		return Optional.ofNullable(client.gui.getScreen()).orElseThrow();
	}
}
