/*
 * Returns true only when the player's open mod menu has spectral boots in slot index 4 at exactly
 * af:lvl 3. SBLvlBaseProcedure tests below 3 instead, so the two are never both true. A
 * non-player, another menu or a stack without the tag (read as 0) gives false.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class SBLvlMaxProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof Player && ((Player) entity).containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menuAcc1 ? _menuAcc1.getSlots().get(4).getItem() : ItemStack.EMPTY)
				.getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get()
				&& (entity instanceof Player && ((Player) entity).containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menuAcc3 ? _menuAcc3.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") == 3) {
			return true;
		}
		return false;
	}
}
