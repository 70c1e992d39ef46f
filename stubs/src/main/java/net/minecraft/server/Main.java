// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.neoforged.fml.ModLoader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

// The example start: loads the mods, starts a server with one world and one player, and reads console commands
// from standard input as a dedicated server's console does, printing their feedback. "stop" ends it.
public class Main {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = start(new PrimaryLevelData(), args.length > 0 ? args[0] : "Dev");
		server.consoleOutput = System.out::println;
		Thread ticker = new Thread(() -> {
			while (server.isRunning()) {
				server.tickServer(() -> true);
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "Server thread");
		System.out.println("Done! Type a command, or \"stop\".");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		ticker.start();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			String command = line.trim();
			if (!command.isEmpty())
				server.execute(() -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command));
		}
		server.execute(server::stopServer);
		ticker.join();
	}

	// Host: the singleplayer game of one process: the mods loaded, a server started on the world, and the named player
	// joined, with the client's copy of that player connected.
	public static MinecraftServer start(PrimaryLevelData world, String playerName) {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer(world);
		server.initServer();
		ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.nameUUIDFromBytes(playerName.getBytes(StandardCharsets.UTF_8)), playerName));
		Minecraft.getInstance().connect(player);
		server.getPlayerList().placeNewPlayer(player);
		return server;
	}
}
