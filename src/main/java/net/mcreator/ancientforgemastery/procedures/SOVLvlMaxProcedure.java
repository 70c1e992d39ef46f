/*
 * Returns true only when the player's open mod menu holds a Shield of Vindication in slot index 4
 * whose `af:lvl` equals exactly 5. Together with the check for levels below 5 it separates
 * upgradable shields from maxed ones. A missing tag reads as 0, which gives false.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SOVLvlMaxProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Slot 4 is read twice, once to check the item and once to read its level.
		if ((entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu
				? _menu.getSlots().get(4).getItem()
				: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") == 5) {
			return true;
		}
		return false;
	}
}
