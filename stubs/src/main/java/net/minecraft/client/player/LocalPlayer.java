// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

// the client's copy of a server player
public class LocalPlayer extends Player {
	protected final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
		super(level, serverPlayer.blockPosition(), serverPlayer.getYRot(), serverPlayer.getGameProfile());
		this.minecraft = minecraft;
		moveTo(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), serverPlayer.getYRot(), serverPlayer.getXRot());
		getAbilities().flying = serverPlayer.getAbilities().flying;
	}

	private GameType gameMode() {
		PlayerInfo info = minecraft.getConnection() == null ? null : minecraft.getConnection().getPlayerInfo(getUUID());
		return info == null ? GameType.SURVIVAL : info.getGameMode();
	}

	@Override
	public boolean isSpectator() {
		return gameMode() == GameType.SPECTATOR;
	}

	@Override
	public void closeContainer() {
		// The game sends a close packet to the server here, but this closes the server player's
		// menu directly, only when its id matches.
		ServerPlayer sp = minecraft.serverPlayer();
		if (sp != null && sp.containerMenu != sp.inventoryMenu && sp.containerMenu.containerId == containerMenu.containerId)
			sp.closeContainer();
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		super.closeContainer();
		minecraft.setScreen(null);
	}
}
