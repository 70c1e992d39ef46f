// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public ServerPlayer player;
	private final MinecraftServer server;
	// Nothing here moves the player from packets: the floating counters only count once clientIsFloating is set; no vehicles.
	private boolean clientIsFloating;
	private int aboveGroundTickCount;
	private boolean clientVehicleIsFloating;
	private int aboveGroundVehicleTickCount;
	private Component disconnectReason;

	public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
		this.server = server;
		this.player = player;
	}

	public void tick() {
		if (clientIsFloating && !player.isPassenger() && !player.isDeadOrDying()) {
			// The game skips this kick when the server allows flight.
			if (++aboveGroundTickCount > 80) {
				disconnect(Component.translatable("multiplayer.disconnect.flying"));
				return;
			}
		} else {
			clientIsFloating = false;
			aboveGroundTickCount = 0;
		}
		clientVehicleIsFloating = false;
		aboveGroundVehicleTickCount = 0;
	}

	public void handleContainerClick(ServerboundContainerClickPacket packet) {
		server.doRunTask(() -> {
			// Spectators and out-of-range slot numbers are not rejected here, unlike the game.
			if (player.containerMenu.containerId == packet.getContainerId() && player.containerMenu.stillValid(player)) {
				player.containerMenu.clicked(packet.getSlotNum(), packet.getButtonNum(), packet.getClickType(), player);
				player.containerMenu.broadcastChanges();
			}
		});
	}

	public void disconnect(Component reason) {
		disconnectReason = reason;
		server.getPlayerList().remove(player);
	}

	public Component getDisconnectReason() {
		return disconnectReason;
	}
}
