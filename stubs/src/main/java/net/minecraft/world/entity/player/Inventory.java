// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final int SLOT_OFFHAND = 40;
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	public int selected;
	public final Player player;

	public Inventory(Player player) {
		this.player = player;
	}

	public static boolean isHotbarSlot(int slot) {
		return slot >= 0 && slot < 9;
	}

	public ItemStack getSelected() {
		return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY;
	}

	private NonNullList<ItemStack> listFor(int slot) {
		return slot < 36 ? items : slot < SLOT_OFFHAND ? armor : offhand;
	}

	private int indexFor(int slot) {
		return slot < 36 ? slot : slot < SLOT_OFFHAND ? slot - 36 : slot - SLOT_OFFHAND;
	}

	@Override
	public int getContainerSize() {
		return 41;
	}

	@Override
	public boolean isEmpty() {
		return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::isEmpty));
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot < 0 || slot >= 41 ? ItemStack.EMPTY : listFor(slot).get(indexFor(slot));
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot >= 0 && slot < 41)
			listFor(slot).set(indexFor(slot), stack);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack s = getItem(slot);
		if (s.isEmpty() || amount <= 0)
			return ItemStack.EMPTY;
		ItemStack out = s.split(amount);
		if (s.isEmpty())
			setItem(slot, ItemStack.EMPTY);
		return out;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack s = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return s;
	}

	public ItemStack removeFromSelected(boolean fullStack) {
		ItemStack s = getSelected();
		return s.isEmpty() ? ItemStack.EMPTY : removeItem(selected, fullStack ? s.getCount() : 1);
	}

	public int getFreeSlot() {
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).isEmpty())
				return i;
		return -1;
	}

	public int getSlotWithRemainingSpace(ItemStack stack) {
		if (hasRemainingSpaceForItem(getSelected(), stack))
			return selected;
		if (hasRemainingSpaceForItem(offhand.get(0), stack))
			return SLOT_OFFHAND;
		for (int i = 0; i < items.size(); i++)
			if (hasRemainingSpaceForItem(items.get(i), stack))
				return i;
		return -1;
	}

	private boolean hasRemainingSpaceForItem(ItemStack into, ItemStack stack) {
		return !into.isEmpty() && ItemStack.isSameItemSameComponents(into, stack) && into.isStackable() && into.getCount() < getMaxStackSize(into);
	}

	public boolean add(ItemStack stack) {
		return add(-1, stack);
	}

	/**
	 * When there is no room, the game reports success for a creative player and empties the stack,
	 * while this stub returns false.
	 */
	public boolean add(int slot, ItemStack stack) {
		if (stack.isEmpty())
			return false;
		if (slot == -1 && stack.isStackable()) {
			while (!stack.isEmpty()) {
				int i = getSlotWithRemainingSpace(stack);
				if (i == -1)
					i = getFreeSlot();
				if (i == -1)
					break;
				ItemStack into = getItem(i);
				if (into.isEmpty()) {
					setItem(i, stack.copyAndClear());
				} else {
					int n = Math.min(stack.getCount(), getMaxStackSize(into) - into.getCount());
					into.grow(n);
					stack.shrink(n);
				}
			}
			setChanged();
			return stack.isEmpty();
		}
		if (slot == -1)
			slot = getFreeSlot();
		if (slot < 0 || !getItem(slot).isEmpty())
			return false;
		setItem(slot, stack.copyAndClear());
		setChanged();
		return true;
	}

	public void placeItemBackInInventory(ItemStack stack) {
		if (!add(stack) && !stack.isEmpty())
			player.drop(stack, false);
	}

	// maxCount 0 only counts, a negative one clears every match, a positive one clears up to that many.
	public int clearOrCountMatchingItems(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
		int n = 0;
		// Scans the inventory and craft slots only, while the game also counts and clears the
		// stack carried in the open menu.
		for (int i = 0; i < getContainerSize() + craftSlots.getContainerSize(); i++) {
			ItemStack s = i < getContainerSize() ? getItem(i) : craftSlots.getItem(i - getContainerSize());
			if (s.isEmpty() || !predicate.test(s))
				continue;
			int take = maxCount <= 0 ? s.getCount() : Math.min(maxCount - n, s.getCount());
			n += take;
			if (maxCount != 0)
				s.shrink(take);
			if (maxCount > 0 && n >= maxCount)
				break;
		}
		for (NonNullList<ItemStack> l : compartments)
			l.replaceAll(s -> s.isEmpty() ? ItemStack.EMPTY : s);
		return n;
	}

	public void dropAll() {
		for (NonNullList<ItemStack> l : compartments)
			for (int i = 0; i < l.size(); i++)
				if (!l.get(i).isEmpty()) {
					player.drop(l.get(i), true, false);
					l.set(i, ItemStack.EMPTY);
				}
	}

	// Host: called by the player every tick, like the game, so the items' inventoryTick runs.
	public void tick() {
		for (NonNullList<ItemStack> l : compartments)
			for (int i = 0; i < l.size(); i++)
				if (!l.get(i).isEmpty())
					l.get(i).inventoryTick(player.level(), player, i, l == items && selected == i);
	}

	public void replaceWith(Inventory other) {
		for (int i = 0; i < getContainerSize(); i++)
			setItem(i, other.getItem(i));
		selected = other.selected;
	}

	/**
	 * Empty here, while the game counts changes in this call.
	 */
	@Override
	public void setChanged() {
	}

	/**
	 * Always true here, while the game refuses a removed player or one beyond reach.
	 */
	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public void clearContent() {
		for (NonNullList<ItemStack> l : compartments)
			l.clear();
	}
}
