/*
 * Tells whether the open mod menu holds an echoing ward below the top level. It is true when slot
 * 4 has that item with af:lvl under 5. A missing af:lvl reads as 0 and so counts as below.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class EWLvlBaseProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-player or another menu type yields an empty stack, which fails the item check.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mc ? _mc.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get() && (((entity instanceof Player _plr
				&& _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mc ? _mc.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:lvl") < 5) {
			return true;
		}
		return false;
	}
}
