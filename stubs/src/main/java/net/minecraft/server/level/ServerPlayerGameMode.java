// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	protected final ServerPlayer player;
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public boolean changeGameModeForPlayer(GameType type) {
		if (type == gameModeForPlayer)
			return false;
		gameModeForPlayer = type;
		Abilities a = player.getAbilities();
		// Leaves mayBuild unchanged, unlike the game, which clears it for adventure and spectator
		// modes.
		a.mayfly = type == GameType.CREATIVE || type == GameType.SPECTATOR;
		a.invulnerable = a.mayfly;
		a.instabuild = type == GameType.CREATIVE;
		if (!a.mayfly)
			a.flying = false;
		else if (type == GameType.SPECTATOR)
			a.flying = true;
		player.onUpdateAbilities();
		return true;
	}

	public GameType getGameModeForPlayer() {
		return gameModeForPlayer;
	}
}
