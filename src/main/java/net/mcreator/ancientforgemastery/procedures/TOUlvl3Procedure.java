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
 * True when the slot under key 4 holds Items.TOTEM_OF_UNDYING and its "af:lvl" value is exactly 3.
 */
public class TOUlvl3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The level test is an exact double ==, so 3.0 passes while 2, 4, 3.5 or the 0.0 read from
		// a stack without the key all fail.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt
				? _slt.getSlots().get(4).getItem()
				: ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING
				&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt1
						? _slt1.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")) == 3)) {
			return true;
		}
		return false;
	}
}
