/*
 * Answers whether the menu's artifact slot (menu slot 4) holds a totem of undying whose "af:lvl"
 * custom-data value is exactly 1. A non-player or a menu without the accessor reads as an empty
 * stack, so the answer is false.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

/**
 * True only for the totem of undying in slot 4 at level 1, its cap. The totem has no base variant.
 */
public class TOULvlMaxProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A missing af:lvl reads as 0 through getDouble, so a totem with no level isn't at its
		// cap. Any other level, such as 2, also fails the exact == 1 test.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING
				&& (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") == 1) {
			return true;
		}
		return false;
	}
}
