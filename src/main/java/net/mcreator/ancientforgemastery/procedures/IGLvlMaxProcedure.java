/*
 * Returns true when slot 4 of the player's open menu holds an Ironbound Gauntlet whose af:lvl
 * equals exactly 3. It reads the slot the same way IGLvlBaseProcedure does, so the two results are
 * never both true. A gauntlet above level 3 makes both false.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class IGLvlMaxProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Non-players and menus without MenuAccessor give ItemStack.EMPTY, which fails the item
		// comparison.
		if ((((new Object() {
			public ItemStack getItemStack(int sltid, Entity entity) {
				AbstractContainerMenu menu = null;
				if (entity instanceof Player _current)
					menu = _current.containerMenu;
				if (menu instanceof AncientForgemasteryModMenus.MenuAccessor _ext) {
					Slot _slt = _ext.getSlots().get(sltid);
					return _slt.getItem();
				}
				return ItemStack.EMPTY;
			}
		}.getItemStack(4, (entity))).getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get())
				&& ((((new Object() {
					public ItemStack getItemStack(int sltid, Entity entity) {
						AbstractContainerMenu menu = null;
						if (entity instanceof Player _current)
							menu = _current.containerMenu;
						if (menu instanceof AncientForgemasteryModMenus.MenuAccessor _ext) {
							Slot _slt = _ext.getSlots().get(sltid);
							return _slt.getItem();
						}
						return ItemStack.EMPTY;
					}
				}.getItemStack(4, (entity))).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:lvl")) == 3))) {
			return true;
		}
		return false;
	}
}
