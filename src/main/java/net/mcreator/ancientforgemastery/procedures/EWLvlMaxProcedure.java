/*
 * Tells whether the open mod menu holds an echoing ward at exactly level 5 in slot 4. It is the
 * counterpart of the below-top check, so the two never hold together.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class EWLvlMaxProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-player or another menu type yields an empty stack and returns false.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mc ? _mc.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get() && (((entity instanceof Player _plr
				&& _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mc ? _mc.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:lvl") == 5) {
			return true;
		}
		return false;
	}
}
