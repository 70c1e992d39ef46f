// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.player.AnvilRepairEvent;

// The anvil: only what the events give makes a result (the game's own combining is not here).
public class AnvilMenu extends AbstractContainerMenu {
	private final Player player;
	protected final SimpleContainer inputSlots = new SimpleContainer(2) {
		@Override
		public void setChanged() {
			createResult();
		}
	};
	protected final SimpleContainer resultSlots = new SimpleContainer(1);
	private int cost, repairItemCountCost;
	private String itemName;

	public AnvilMenu(int containerId, Inventory playerInventory) {
		super(MenuType.ANVIL, containerId);
		this.player = playerInventory.player;
		addSlot(new Slot(inputSlots, 0, 27, 47));
		addSlot(new Slot(inputSlots, 1, 76, 47));
		addSlot(new Slot(resultSlots, 0, 134, 47) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}

			@Override
			public boolean mayPickup(Player p) {
				return (p.getAbilities().instabuild || p.experienceLevel >= cost) && cost > 0;
			}

			@Override
			public void onTake(Player p, ItemStack stack) {
				AnvilMenu.this.onTake(p, stack);
			}
		});
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 9; j++)
				addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
		for (int k = 0; k < 9; k++)
			addSlot(new Slot(playerInventory, k, 8 + k * 18, 142));
	}

	public void createResult() {
		ItemStack left = inputSlots.getItem(0), right = inputSlots.getItem(1);
		ItemStack out = ItemStack.EMPTY;
		cost = 0;
		repairItemCountCost = 0;
		if (!left.isEmpty()) {
			AnvilUpdateEvent e = new AnvilUpdateEvent(left, right, itemName, 1, player);
			NeoForge.EVENT_BUS.post(e);
			if (!e.isCanceled() && !e.getOutput().isEmpty()) {
				out = e.getOutput();
				cost = (int) e.getCost();
				repairItemCountCost = e.getMaterialCost();
			}
		}
		resultSlots.setItem(0, out);
		broadcastChanges();
	}

	protected void onTake(Player p, ItemStack stack) {
		if (!p.getAbilities().instabuild)
			p.giveExperienceLevels(-cost);
		ItemStack left = inputSlots.getItem(0), right = inputSlots.getItem(1);
		// Unlike the game, this never damages the anvil block; the game may damage it after each
		// take, with a chance the repair event can change.
		NeoForge.EVENT_BUS.post(new AnvilRepairEvent(p, left, right, stack));
		inputSlots.getItems().set(0, ItemStack.EMPTY);
		if (repairItemCountCost > 0 && right.getCount() > repairItemCountCost)
			right.shrink(repairItemCountCost);
		else
			inputSlots.getItems().set(1, ItemStack.EMPTY);
		cost = 0;
		createResult();
	}

	public boolean setItemName(String name) {
		itemName = name;
		createResult();
		// Takes any name and always returns true; the game's version returns false when it rejects
		// the name or the name has not changed.
		return true;
	}

	public int getCost() {
		return cost;
	}

	@Override
	public boolean stillValid(Player p) {
		// Always true; the game checks that the anvil block is still there and that the player can
		// reach it.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player p, int index) {
		Slot slot = slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack s = slot.getItem(), copy = s.copy();
		if (index == 2) {
			if (!moveItemStackTo(s, 3, slots.size(), true))
				return ItemStack.EMPTY;
			slot.onTake(p, copy);
		} else if (index < 2 ? !moveItemStackTo(s, 3, slots.size(), false) : !moveItemStackTo(s, 0, 2, false))
			return ItemStack.EMPTY;
		if (s.isEmpty())
			slot.setByPlayer(ItemStack.EMPTY);
		else
			slot.setChanged();
		return copy;
	}
}
