// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
	public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
	private final char kind;
	private final String playerName;
	private final UUID entityUUID;

	// kind is the selector letter (s, a, p, r, e), or 0 for a player name or an entity UUID.
	public EntitySelector(char kind, String playerName, UUID entityUUID) {
		this.kind = kind;
		this.playerName = playerName;
		this.entityUUID = entityUUID;
	}

	public int getMaxResults() {
		return kind == 'a' || kind == 'e' ? Integer.MAX_VALUE : 1;
	}

	public boolean includesEntities() {
		return kind == 'e' || kind == 's' || entityUUID != null;
	}

	public boolean isSelfSelector() {
		return kind == 's';
	}

	public List<? extends Entity> findEntities(CommandSourceStack source) {
		if (kind != 'e' && entityUUID == null)
			return kind == 's' ? (source.getEntity() == null ? List.of() : List.of(source.getEntity())) : findPlayers(source);
		List<Entity> all = new ArrayList<>();
		for (ServerLevel level : source.getServer().getAllLevels())
			for (Entity e : level.getAllEntities())
				if (entityUUID == null || e.getUUID().equals(entityUUID))
					all.add(e);
		return all;
	}

	public List<ServerPlayer> findPlayers(CommandSourceStack source) {
		List<ServerPlayer> players = source.getServer().getPlayerList().getPlayers();
		if (playerName != null) {
			ServerPlayer p = source.getServer().getPlayerList().getPlayerByName(playerName);
			return p == null ? List.of() : List.of(p);
		}
		if (entityUUID != null || kind == 's')
			return findEntities(source).stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
		if (kind == 'p')
			return players.stream().filter(p -> p.level() == source.getLevel()).min(Comparator.comparingDouble(p -> p.distanceToSqr(source.getPosition()))).stream().toList();
		if (kind == 'r')
			return players.isEmpty() ? List.of() : List.of(players.get(source.getLevel().getRandom().nextInt(players.size())));
		return List.copyOf(players);
	}

	public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
		// Unlike the game, this lookup does no permission check first, and the selector carries
		// none of the game's options such as limit, sort, distance or entity type.
		List<ServerPlayer> list = findPlayers(source);
		if (list.size() != 1)
			throw NO_PLAYERS_FOUND.create();
		return list.get(0);
	}
}
