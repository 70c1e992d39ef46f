/*
 * Gives a second formatted value for the item in slot 4 of the player's open menu, defined for
 * only two items and scaled by the item's "af:lvl" value. The slot is read as in the other
 * procedures: a MenuAccessor menu supplies the stack, otherwise ItemStack.EMPTY, whose level reads
 * as 0. The level must be above zero before the item is compared. In every other case, including
 * any other item or a null entity, the result is empty.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.text.DecimalFormat;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class AttrValue3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") > 0) {
			if ((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()) {
				// Ninety minus ten per level: level 3 gives 60, printed "60s". The ## pattern
				// drops fraction digits.
				return new DecimalFormat("##s").format(90 - (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 10);
			} else if ((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()) {
				// Fifteen plus five per level: level 2 gives 25, printed "25s".
				return new DecimalFormat("##s")
						.format(15 + (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 5);
			}
		}
		return "";
	}
}
