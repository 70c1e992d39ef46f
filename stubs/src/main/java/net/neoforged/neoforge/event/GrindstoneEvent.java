// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class GrindstoneEvent extends Event {
	private final ItemStack top, bottom;

	/**
	 * The xp argument is ignored; NeoForge stores it and offers getXp and setXp.
	 */
	protected GrindstoneEvent(ItemStack top, ItemStack bottom, int xp) {
		this.top = top;
		this.bottom = bottom;
	}

	public ItemStack getTopItem() {
		return top;
	}

	public ItemStack getBottomItem() {
		return bottom;
	}

	public static class OnPlaceItem extends GrindstoneEvent implements ICancellableEvent {
		private ItemStack output = ItemStack.EMPTY;

		public OnPlaceItem(ItemStack top, ItemStack bottom, int xp) {
			super(top, bottom, xp);
		}

		public ItemStack getOutput() {
			return output;
		}

		public void setOutput(ItemStack output) {
			this.output = output;
		}
	}

	public static class OnTakeItem extends GrindstoneEvent implements ICancellableEvent {
		public OnTakeItem(ItemStack top, ItemStack bottom, int xp) {
			super(top, bottom, xp);
		}
	}
}
