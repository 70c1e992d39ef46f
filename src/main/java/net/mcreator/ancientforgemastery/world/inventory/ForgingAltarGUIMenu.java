package net.mcreator.ancientforgemastery.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.ancientforgemastery.block.entity.ForgingAltarBlockEntity;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.mcreator.ancientforgemastery.procedures.MaterialItemsProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The altar menu. Slot 4 is the altar's own slot 4, so its item stays on the altar when the menu
 * closes. Slots 5 and 6 only show the materials of the next upgrade: they belong to the menu,
 * are filled by MaterialItemsProcedure and can't be taken from or placed into.
 */
public class ForgingAltarGUIMenu extends AbstractContainerMenu implements AncientForgemasteryModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private ForgingAltarBlockEntity altar = null;
	private final Container previews = new SimpleContainer(2);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public ForgingAltarGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(AncientForgemasteryModMenus.FORGING_ALTAR_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// Without an altar at the position (or its copy on the client) slot 4 has a container of its own.
		Container altarItems = new SimpleContainer(9);
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			if (this.world.getBlockEntity(pos) instanceof ForgingAltarBlockEntity be) {
				this.altar = be;
				altarItems = be;
			}
		}
		// Every change to the artifact slot refreshes the previews (on the server only).
		this.customSlots.put(4, this.addSlot(new Slot(altarItems, 4, 29, 84) {
			@Override
			public void setChanged() {
				super.setChanged();
				MaterialItemsProcedure.execute(world, entity);
			}
		}));
		this.customSlots.put(5, this.addSlot(new Slot(previews, 0, -20, 27) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		this.customSlots.put(6, this.addSlot(new Slot(previews, 1, -20, 57) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack itemstack) {
				return false;
			}
		}));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 0 + 8 + sj * 18, 0 + 112 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 0 + 8 + si * 18, 0 + 170));
	}

	@Override
	public boolean stillValid(Player player) {
		return this.altar == null || this.altar.stillValid(player);
	}

	/**
	 * Shift-click moves between the artifact slot (menu index 0) and the player's inventory
	 * (indices 3 and up). The previews (indices 1 and 2) move nothing.
	 */
	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		Slot slot = this.slots.get(index);
		if (index == 1 || index == 2 || !slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack itemstack1 = slot.getItem();
		ItemStack itemstack = itemstack1.copy();
		if (index == 0 ? !this.moveItemStackTo(itemstack1, 3, this.slots.size(), true) : !this.moveItemStackTo(itemstack1, 0, 1, false))
			return ItemStack.EMPTY;
		if (itemstack1.isEmpty())
			slot.setByPlayer(ItemStack.EMPTY);
		else
			slot.setChanged();
		return itemstack;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return this.customSlots;
	}
}
