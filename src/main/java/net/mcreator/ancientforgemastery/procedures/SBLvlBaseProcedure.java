/*
 * Returns true when the player's open mod menu has spectral boots in slot index 4 with af:lvl
 * below 3, so a missing level, read as 0, counts. A non-player or another menu reads as an empty
 * stack, which is not the boots, so the result is false.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SBLvlBaseProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof Player && ((Player) entity).containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menuAcc1 ? _menuAcc1.getSlots().get(4).getItem() : ItemStack.EMPTY)
				.getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get()
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menuAcc3 ? _menuAcc3.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") < 3) {
			return true;
		}
		return false;
	}
}
