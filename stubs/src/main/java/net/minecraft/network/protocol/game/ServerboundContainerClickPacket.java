// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.network.protocol.game;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike the game's, this record does not implement Packet.
 */
public record ServerboundContainerClickPacket(int containerId, int stateId, int slotNum, int buttonNum, ClickType clickType, ItemStack carriedItem, Int2ObjectMap<ItemStack> changedSlots) {
	public int getContainerId() {
		return containerId;
	}

	public int getSlotNum() {
		return slotNum;
	}

	public int getButtonNum() {
		return buttonNum;
	}

	public ClickType getClickType() {
		return clickType;
	}
}
