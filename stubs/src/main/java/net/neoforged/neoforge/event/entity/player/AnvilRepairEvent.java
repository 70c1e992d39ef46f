// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AnvilRepairEvent extends PlayerEvent {
	private final ItemStack right;

	public AnvilRepairEvent(Player player, ItemStack left, ItemStack right, ItemStack output) {
		super(player);
		this.right = right;
	}

	public ItemStack getRight() {
		return right;
	}
}
