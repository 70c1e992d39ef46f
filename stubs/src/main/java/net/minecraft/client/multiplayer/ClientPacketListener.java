// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.multiplayer;

import io.netty.buffer.Unpooled;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.item.ItemStack;

// the client end of the in-process connection; the static handle* methods are what the server side calls to reach it
public class ClientPacketListener {
	private final ServerPlayer serverPlayer;
	private final PlayerInfo playerInfo;

	public ClientPacketListener(ServerPlayer serverPlayer) {
		this.serverPlayer = serverPlayer;
		this.playerInfo = new PlayerInfo(serverPlayer.getGameProfile(), false);
	}

	public ServerPlayer getServerPlayer() {
		return serverPlayer;
	}

	public PlayerInfo getPlayerInfo(UUID id) {
		if (!serverPlayer.getUUID().equals(id))
			return null;
		playerInfo.setGameMode(serverPlayer.gameMode.getGameModeForPlayer());
		return playerInfo;
	}

	private static Minecraft clientOf(ServerPlayer player) {
		Minecraft mc = Minecraft.getInstance();
		return mc.player != null && mc.serverPlayer() == player ? mc : null;
	}

	// ServerPlayer.openMenu (through ServerPlayer.clientMenuHook): the client builds its own menu from the extra data and opens its screen
	public static void handleOpenScreen(ServerPlayer player, AbstractContainerMenu menu, Component title, RegistryFriendlyByteBuf extraData) {
		Minecraft mc = clientOf(player);
		if (mc == null)
			return;
		MenuScreens.create(menu.getType(), mc, menu.containerId, title, extraData != null ? extraData : new RegistryFriendlyByteBuf(Unpooled.buffer(), player.level().registryAccess()));
		menu.setSynchronizer(synchronizer(player));
	}

	// what the server sends when a menu's slots change
	public static ContainerSynchronizer synchronizer(ServerPlayer player) {
		return new ContainerSynchronizer() {
			public void sendInitialData(AbstractContainerMenu menu, NonNullList<ItemStack> items, ItemStack carried, int[] data) {
				for (int i = 0; i < items.size(); i++)
					handleContainerSetSlot(player, menu.containerId, i, items.get(i));
				handleContainerSetSlot(player, -1, 0, carried);
			}

			public void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack) {
				handleContainerSetSlot(player, menu.containerId, slot, stack);
			}

			public void sendCarriedChange(AbstractContainerMenu menu, ItemStack stack) {
				handleContainerSetSlot(player, -1, 0, stack);
			}
		};
	}

	// AbstractContainerMenu.broadcastChanges: one changed slot (containerId -1 is the carried stack, 0 the inventory menu)
	public static void handleContainerSetSlot(ServerPlayer player, int containerId, int slot, ItemStack stack) {
		Minecraft mc = clientOf(player);
		if (mc == null)
			return;
		LocalPlayer lp = mc.player;
		if (containerId == lp.containerMenu.containerId && slot >= lp.containerMenu.slots.size())
			return;
		if (containerId == -1)
			lp.containerMenu.setCarried(stack.copy());
		else if (containerId == 0)
			lp.inventoryMenu.setItem(slot, 0, stack.copy());
		else if (containerId == lp.containerMenu.containerId)
			lp.containerMenu.setItem(slot, 0, stack.copy());
	}
}
