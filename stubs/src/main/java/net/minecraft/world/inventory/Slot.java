// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final int slot;
	public final Container container;
	public final int x, y;

	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	public void onTake(Player player, ItemStack stack) {
		setChanged();
	}

	public boolean mayPlace(ItemStack stack) {
		return true;
	}

	public boolean mayPickup(Player player) {
		return true;
	}

	public ItemStack getItem() {
		return container.getItem(slot);
	}

	public boolean hasItem() {
		return !getItem().isEmpty();
	}

	public void setByPlayer(ItemStack stack) {
		setByPlayer(stack, getItem());
	}

	public void setByPlayer(ItemStack newStack, ItemStack oldStack) {
		set(newStack);
	}

	public void set(ItemStack stack) {
		container.setItem(slot, stack);
		setChanged();
	}

	public void setChanged() {
		container.setChanged();
	}

	public int getMaxStackSize() {
		return container.getMaxStackSize();
	}

	public int getMaxStackSize(ItemStack stack) {
		return Math.min(getMaxStackSize(), stack.getMaxStackSize());
	}

	public ItemStack remove(int amount) {
		return container.removeItem(slot, amount);
	}

	public boolean isActive() {
		return true;
	}

	public boolean allowModification(Player player) {
		return mayPickup(player) && mayPlace(getItem());
	}

	public Optional<ItemStack> tryRemove(int count, int decrement, Player player) {
		if (!mayPickup(player) || !allowModification(player) && decrement < getItem().getCount())
			return Optional.empty();
		ItemStack removed = remove(Math.min(count, decrement));
		if (removed.isEmpty())
			return Optional.empty();
		if (getItem().isEmpty())
			setByPlayer(ItemStack.EMPTY, removed);
		return Optional.of(removed);
	}

	public ItemStack safeInsert(ItemStack stack, int increment) {
		if (!stack.isEmpty() && mayPlace(stack)) {
			ItemStack cur = getItem();
			int i = Math.min(Math.min(increment, stack.getCount()), getMaxStackSize(stack) - cur.getCount());
			if (i > 0) {
				if (cur.isEmpty())
					setByPlayer(stack.split(i));
				else if (ItemStack.isSameItemSameComponents(cur, stack)) {
					stack.shrink(i);
					cur.grow(i);
					setByPlayer(cur);
				}
			}
		}
		return stack;
	}
}
