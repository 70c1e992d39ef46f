/*
 * Produces the level label for a menu screen. When the player's open menu exposes its slots, it
 * reads af:lvl from the stack at slot index 4 and prints it without decimals. No player, another
 * kind of menu, an empty slot or a level of 0 or less all give an empty string, since a missing
 * value reads as 0.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.text.DecimalFormat;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class LevelTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") > 0)) {
			// The ## pattern prints only the whole part, with DecimalFormat's default half-even
			// rounding. Example: 3.0 gives 3 and 2.5 gives 2.
			return "" + new DecimalFormat("##").format((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")));
		}
		return "";
	}
}
