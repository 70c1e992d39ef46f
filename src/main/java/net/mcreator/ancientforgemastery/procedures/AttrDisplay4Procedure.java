/*
 * Returns true only when slot 4 of the entity's open MenuAccessor menu holds ECHOING_WARD, the
 * narrowest of these checks and contained in AttrDisplay3Procedure's pair.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AttrDisplay4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A null entity, a non-player or any other menu gives false.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get())) {
			return true;
		}
		return false;
	}
}
