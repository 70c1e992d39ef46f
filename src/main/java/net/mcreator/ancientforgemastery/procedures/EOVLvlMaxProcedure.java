/*
 * Reads slot 4 of the player's open mod menu for the elixir of vitality and compares its af:lvl
 * with 3. A non-player, another menu or another item yields false.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * True only for the elixir in slot 4 at exactly level 3, its cap.
 */
public class EOVLvlMaxProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The level is a double compared by equality. 3.0 passes; 4.0 fails both this test and the
		// base one; a missing tag reads as 0 and fails here.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get()
				&& (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") == 3) {
			return true;
		}
		return false;
	}
}
