/*
 * Returns true only for an ECHOING_WARD in slot index 4 of the player's open MenuAccessor menu
 * whose custom-data "af:lvl" equals 4.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class EWlvl4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Exact equality on the double: 4.0 passes, while 3.0, 5.0 or a missing key (0.0) fail.
		// When the entity is not a player with a MenuAccessor menu, the stack is ItemStack.EMPTY
		// and the item test fails first.
		return (((entity instanceof Player _pl && _pl.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
				.getItem() == AncientForgemasteryModItems.ECHOING_WARD.get() && (((entity instanceof Player _pl && _pl.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slots)
						? _slots.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") == 4);
	}
}
