// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam {
	private final Set<String> players = new LinkedHashSet<>();

	public Collection<String> getPlayers() {
		return players;
	}
}
