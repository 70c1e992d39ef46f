/*
 * Returns true only when slot 4 of the entity's open MenuAccessor menu holds RAVAGING_CLAWS or
 * ECHOING_WARD, a subset of the items AttrDisplay2Procedure accepts.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AttrDisplay3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Without a player holding such a menu, the lookup gives ItemStack.EMPTY, which matches
		// neither item.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get())
				|| (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get())) {
			return true;
		}
		return false;
	}
}
