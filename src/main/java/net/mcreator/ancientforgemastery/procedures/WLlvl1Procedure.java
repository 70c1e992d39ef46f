/*
 * Reports whether the slot under key 4 of the player's open menu holds
 * AncientForgemasteryModItems.WARPING_LANTERN with an "af:lvl" value of 1 or less, reading the
 * slot once per test.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class WLlvl1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A lantern with no custom data, or without the key, reads 0.0, and 0 <= 1, so an
		// unlevelled lantern counts here; negative values do too.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt
				? _slt.getSlots().get(4).getItem()
				: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get()
				&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt1
						? _slt1.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")) <= 1)) {
			return true;
		}
		return false;
	}
}
