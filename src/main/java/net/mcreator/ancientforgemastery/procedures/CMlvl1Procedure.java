/*
 * Returns true when the entity is a player whose open MenuAccessor menu holds a
 * COLLECTOR_MEDALLION in slot index 4 with a custom-data "af:lvl" value of 1 or less.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class CMlvl1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The menu must expose at least five slots for get(4) to succeed. The && skips the level
		// read when the item differs. A medallion with no "af:lvl" key reads as 0.0, and 0.0 <= 1,
		// so an untagged medallion passes.
		return (((entity instanceof Player _pl && _pl.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY)
				.getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()
				&& (((entity instanceof Player _pl && _pl.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") <= 1);
	}
}
