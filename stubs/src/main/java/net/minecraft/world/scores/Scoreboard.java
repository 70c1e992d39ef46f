// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, PlayerTeam> teamsByName = new LinkedHashMap<>();
	private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

	public PlayerTeam getPlayerTeam(String name) {
		return teamsByName.get(name);
	}

	public PlayerTeam addPlayerTeam(String name) {
		if (teamsByName.containsKey(name))
			throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
		PlayerTeam t = new PlayerTeam();
		teamsByName.put(name, t);
		return t;
	}

	public boolean addPlayerToTeam(String player, PlayerTeam team) {
		if (getPlayersTeam(player) != null)
			removePlayerFromTeam(player);
		teamsByPlayer.put(player, team);
		return team.getPlayers().add(player);
	}

	public boolean removePlayerFromTeam(String player) {
		PlayerTeam t = teamsByPlayer.remove(player);
		return t != null && t.getPlayers().remove(player);
	}

	public PlayerTeam getPlayersTeam(String player) {
		return teamsByPlayer.get(player);
	}
}
