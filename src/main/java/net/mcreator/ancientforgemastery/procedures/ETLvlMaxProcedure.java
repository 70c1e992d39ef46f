/*
 * Reports true only when the player's open mod menu holds an enchanting tome in slot 4 whose
 * "af:lvl" is exactly 4, the level at which the below-4 check turns false.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class ETLvlMaxProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Non-players and other menus yield an empty stack and false; a level above 4 also returns
		// false.
		if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get()
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") == 4) {
			return true;
		}
		return false;
	}
}
