/*
 * Reads the stack in the slot under key 4 twice: once to compare its item with the vanilla totem
 * constant, once to pull "af:lvl" from its custom data.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

/**
 * True when the slot under key 4 holds Items.TOTEM_OF_UNDYING and its "af:lvl" value is exactly 2.
 */
public class TOUlvl2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The && skips the tag read for any other item. Only a stored value equal to 2.0 passes;
		// 0.0 from a missing key, 1, 3 or 2.5 all return false.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt
				? _slt.getSlots().get(4).getItem()
				: ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING
				&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt1
						? _slt1.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")) == 2)) {
			return true;
		}
		return false;
	}
}
