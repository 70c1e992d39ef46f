/*
 * Produces one formatted value only when slot 4 of the player's open MenuAccessor menu holds the
 * echoing ward item with a positive "af:lvl". Every other case, including a null entity, a
 * non-player or a missing level tag read as 0, returns the empty string.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.text.DecimalFormat;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class AttrValue4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Both tests share one condition. Because && short-circuits, the item is compared only
		// once the level is above zero.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") > 0
				&& (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()) {
			// Eighty-five minus five per level with an "s" suffix: level 2 gives 75, printed
			// "75s".
			return new DecimalFormat("##s").format(85 - (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 5);
		}
		return "";
	}
}
