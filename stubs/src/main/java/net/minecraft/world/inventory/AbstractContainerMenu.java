// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	private final NonNullList<ItemStack> lastSlots = NonNullList.create();
	public final int containerId;
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY, lastCarried = ItemStack.EMPTY;
	private ContainerSynchronizer synchronizer;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		lastSlots.add(ItemStack.EMPTY);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		carried = stack;
	}

	public void setSynchronizer(ContainerSynchronizer synchronizer) {
		this.synchronizer = synchronizer;
		sendAllDataToRemote();
	}

	public void sendAllDataToRemote() {
		NonNullList<ItemStack> items = NonNullList.create();
		for (int i = 0; i < slots.size(); i++) {
			ItemStack c = slots.get(i).getItem().copy();
			lastSlots.set(i, c);
			items.add(c);
		}
		lastCarried = carried.copy();
		if (synchronizer != null)
			synchronizer.sendInitialData(this, items, lastCarried, new int[0]);
	}

	/**
	 * Syncs slots and the carried stack only, while the game also syncs data slots and a state id.
	 */
	public void broadcastChanges() {
		for (int i = 0; i < slots.size(); i++) {
			ItemStack s = slots.get(i).getItem();
			if (!ItemStack.matches(lastSlots.get(i), s)) {
				ItemStack c = s.copy();
				lastSlots.set(i, c);
				if (synchronizer != null)
					synchronizer.sendSlotChange(this, i, c);
			}
		}
		if (!ItemStack.matches(carried, lastCarried)) {
			lastCarried = carried.copy();
			if (synchronizer != null)
				synchronizer.sendCarriedChange(this, lastCarried);
		}
	}

	/**
	 * Ignores stateId, while the game keeps it as the menu's state id.
	 */
	public void setItem(int slotId, int stateId, ItemStack stack) {
		getSlot(slotId).set(stack);
	}

	/**
	 * Returns the stack to the inventory even for a dead player, while the game drops it for a
	 * dead or disconnected one.
	 */
	public void removed(Player player) {
		if (!carried.isEmpty() && !player.level().isClientSide()) {
			player.getInventory().placeItemBackInInventory(carried);
			carried = ItemStack.EMPTY;
		}
	}

	/**
	 * Handles only PICKUP and QUICK_MOVE on a real slot, while the game also swaps, throws,
	 * clones, drag-splits, collects on double click, and drops the carried stack on slot -999.
	 */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		if (slotId < 0 || slotId >= slots.size() || button > 1)
			return;
		Slot slot = slots.get(slotId);
		if (clickType == ClickType.QUICK_MOVE) {
			if (!slot.mayPickup(player))
				return;
			for (ItemStack moved = quickMoveStack(player, slotId); !moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved);)
				moved = quickMoveStack(player, slotId);
		} else if (clickType == ClickType.PICKUP) {
			ItemStack inSlot = slot.getItem();
			if (inSlot.isEmpty()) {
				if (!carried.isEmpty())
					setCarried(slot.safeInsert(carried, button == 0 ? carried.getCount() : 1));
			} else if (slot.mayPickup(player)) {
				if (carried.isEmpty()) {
					Optional<ItemStack> taken = slot.tryRemove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2, Integer.MAX_VALUE, player);
					taken.ifPresent(s -> {
						setCarried(s);
						slot.onTake(player, s);
					});
				} else if (slot.mayPlace(carried)) {
					if (ItemStack.isSameItemSameComponents(inSlot, carried))
						setCarried(slot.safeInsert(carried, button == 0 ? carried.getCount() : 1));
					else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
						ItemStack c = carried;
						setCarried(inSlot);
						slot.setByPlayer(c);
					}
				} else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
					slot.tryRemove(inSlot.getCount(), carried.getMaxStackSize() - carried.getCount(), player).ifPresent(s -> {
						carried.grow(s.getCount());
						slot.onTake(player, s);
					});
				}
			}
			slot.setChanged();
		}
	}

	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean moved = false;
		if (stack.isStackable())
			for (int i = reverseDirection ? endIndex - 1 : startIndex; !stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex); i += reverseDirection ? -1 : 1) {
				Slot slot = slots.get(i);
				ItemStack s = slot.getItem();
				if (!s.isEmpty() && ItemStack.isSameItemSameComponents(stack, s)) {
					int n = Math.min(stack.getCount(), slot.getMaxStackSize(s) - s.getCount());
					if (n > 0) {
						stack.shrink(n);
						s.grow(n);
						slot.setChanged();
						moved = true;
					}
				}
			}
		for (int i = reverseDirection ? endIndex - 1 : startIndex; !stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex); i += reverseDirection ? -1 : 1) {
			Slot slot = slots.get(i);
			if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
				slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
				slot.setChanged();
				moved = true;
				break;
			}
		}
		return moved;
	}
}
