/*
 * Returns true when slot 4 of the player's open mod menu holds a warping lantern whose "af:lvl" is
 * below 4. It returns false otherwise, including for a null entity, a non-player or another menu
 * type, since those read ItemStack.EMPTY.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class WLLvlBaseProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A lantern with no level data reads as 0 and passes. For levels 0 to 4 this is the exact
		// opposite of the equality test in the max-level check.
		if (((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get())
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") < 4)) {
			return true;
		}
		return false;
	}
}
