// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
	private final Container inv;

	public InvWrapper(Container inv) {
		this.inv = inv;
	}

	public Container getInv() {
		return inv;
	}

	@Override
	public int getSlots() {
		return inv.getContainerSize();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return inv.getItem(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty() || !inv.canPlaceItem(slot, stack))
			return stack;
		ItemStack cur = inv.getItem(slot);
		if (!cur.isEmpty() && !ItemStack.isSameItemSameComponents(cur, stack))
			return stack;
		int n = Math.min(stack.getCount(), Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - cur.getCount());
		if (n <= 0)
			return stack;
		if (!simulate) {
			inv.setItem(slot, stack.copyWithCount(cur.getCount() + n));
			inv.setChanged();
		}
		return stack.copyWithCount(stack.getCount() - n);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack cur = inv.getItem(slot);
		if (amount <= 0 || cur.isEmpty())
			return ItemStack.EMPTY;
		if (simulate)
			return cur.copyWithCount(Math.min(amount, cur.getCount()));
		ItemStack out = inv.removeItem(slot, Math.min(amount, cur.getCount()));
		inv.setChanged();
		return out;
	}

	@Override
	public int getSlotLimit(int slot) {
		return inv.getMaxStackSize();
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return inv.canPlaceItem(slot, stack);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		inv.setItem(slot, stack);
	}
}
