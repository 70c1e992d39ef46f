// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();
	private final Map<UUID, Integer> ops = new HashMap<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	// Host: the player joins through a connection, enters its level, then PlayerLoggedInEvent is posted.
	public void placeNewPlayer(ServerPlayer player) {
		player.connection = new ServerGamePacketListenerImpl(server, player);
		players.add(player);
		player.serverLevel().addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void remove(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		// Nothing is saved here; the game writes player data, stats and advancements when the
		// player leaves.
		player.discard();
		players.remove(player);
	}

	public void tick() {
		for (ServerPlayer p : List.copyOf(players))
			p.connection.tick();
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer p : players)
			if (p.getGameProfile().getName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
		// Kept in memory by UUID; the game loads them from the world's advancement files.
		return advancements.computeIfAbsent(player.getUUID(), u -> new PlayerAdvancements());
	}

	public void op(GameProfile profile) {
		ops.put(profile.getId(), server.getOperatorUserPermissionLevel());
	}

	public boolean isOp(GameProfile profile) {
		return ops.containsKey(profile.getId());
	}
}
