package net.mcreator.ancientforgemastery;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.util.List;

/**
 * Each test plays in a fresh world: the mod loaded through the loader, a server started and the player "Dev" joined,
 * with the client's copy connected.
 */
public abstract class InGame {
	protected PrimaryLevelData world;
	protected MinecraftServer server;
	protected ServerLevel level;
	protected ServerPlayer player;

	@BeforeEach
	void startGame() {
		world = new PrimaryLevelData();
		server = Main.start(world, "Dev");
		level = server.overworld();
		player = server.getPlayerList().getPlayerByName("Dev");
	}

	@AfterEach
	void stopGame() {
		server.stopServer();
		Minecraft.getInstance().disconnect();
	}

	/** Runs game ticks: the server's, then the client's. */
	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickServer(() -> true);
			Minecraft.getInstance().tick();
		}
	}

	/** Types a command at the console and returns what it printed. */
	protected String console(String command) {
		int before = server.consoleMessages.size();
		server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command);
		List<Component> out = server.consoleMessages.subList(before, server.consoleMessages.size());
		return String.join("\n", out.stream().map(Component::getString).toList());
	}
}
