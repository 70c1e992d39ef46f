/*
 * Returns true when slot 4 of the player's open menu holds an Ironbound Gauntlet whose af:lvl is
 * below 3. A missing level tag reads as 0 and therefore counts as below 3. Any non-player entity,
 * or a menu that does not implement MenuAccessor, yields an empty stack and so false.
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

public class IGLvlBaseProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The anonymous helper reads a slot by index from the player's current container menu and
		// falls back to ItemStack.EMPTY when no suitable menu is open.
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
				}.getItemStack(4, (entity))).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:lvl")) < 3))) {
			return true;
		}
		return false;
	}
}
