/*
 * Reports whether the player's open MenuAccessor menu has a HOWLING_HELMET in slot index 4 whose
 * custom-data "af:lvl" equals 3.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class HHlvl3Procedure {
	/**
	 * Reads the slot's stack and custom data without modifying either.
	 */
	public static boolean execute(Entity entity) {
		// Null gives false immediately. Otherwise "af:lvl" must be exactly 3.0, so 2.0, 4.0 or a
		// missing key (read as 0.0) all return false.
		if (entity == null)
			return false;
		// A non-player, or a player whose containerMenu is not a MenuAccessor, is tested against
		// ItemStack.EMPTY instead.
		return (((entity instanceof Player _pl && _pl.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
				.getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get() && (((entity instanceof Player _pl && _pl.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slots)
						? _slots.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") == 3);
	}
}
