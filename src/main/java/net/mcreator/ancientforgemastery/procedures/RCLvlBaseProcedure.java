/*
 * Reports whether slot 4 of the player's open MenuAccessor menu holds ravaging claws whose af:lvl
 * is below 3.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class RCLvlBaseProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// There is no level-above-zero test here, unlike in MaterialsDisplayProcedure, so claws
		// with no af:lvl tag read as 0 and give true. Any other item, an empty stack or a
		// non-player gives false.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.RAVAGING_CLAWS.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
						.getDouble("af:lvl") < 3) {
			return true;
		}
		return false;
	}
}
