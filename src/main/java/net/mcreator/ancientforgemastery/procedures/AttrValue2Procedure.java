/*
 * Builds a short display string from the item in slot 4 of the player's open menu, scaling a base
 * number by that item's "af:lvl" custom-data value. The stack is looked up again for every read: a
 * player whose open menu implements MenuAccessor yields that slot's stack, anything else yields
 * ItemStack.EMPTY. The level test runs first, then an item-by-item chain picks one formula and
 * DecimalFormat pattern, so at most one branch returns. A null entity, a level of zero or below,
 * or an item outside the chain all give the empty string.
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

public class AttrValue2Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// A missing tag or an empty stack reads as 0.0 from getDouble, so an unlevelled item or a
		// player without a MenuAccessor menu stops here. The menu must expose at least five slots,
		// since get(4) on a shorter list throws.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") > 0) {
			if ((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()) {
				// Level plus one with an "x" prefix: level 2 gives 3 and prints "x3". The ##
				// pattern has no grouping and no fraction digits, so a fractional result is
				// rounded half-even.
				return new DecimalFormat("x##").format(1 + (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl"));
			} else if ((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get()) {
				// Counts down by ten per level from 90 with an "s" suffix: level 2 gives 70 and
				// prints "70s", level 9 prints "0s", and higher levels print with a minus sign.
				return new DecimalFormat("##s").format(90 - (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 10);
			} else if ((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu10 ? _menu10.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get()) {
				// Eight thousand per level with no prefix or suffix: level 1 prints "8000", and ##
				// adds no grouping separator.
				return new DecimalFormat("##").format((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu12 ? _menu12.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 8000);
			} else if ((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()) {
				// Fifteen plus five per level: level 1 gives 20, printed "20s".
				return new DecimalFormat("##s")
						.format(15 + (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu16 ? _menu16.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 5);
			} else if ((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get()) {
				// Twenty-four minus four per level: level 3 gives 12, printed "12s".
				return new DecimalFormat("##s")
						.format(24 - (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 4);
			} else if ((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu22 ? _menu22.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()) {
				// Level plus one with a "+" prefix: level 1 prints "+2".
				return new DecimalFormat("+##").format(1 + (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu24 ? _menu24.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl"));
			} else if ((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get()) {
				// Five per level plus five, with no suffix: level 2 prints "15".
				return new DecimalFormat("##").format(5 + (entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 5);
			} else if ((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get()) {
				// 3.5 minus the level, keeping up to two fraction digits: level 1 gives 2.5 and
				// prints "2.5s", level 2 prints "1.5s".
				return new DecimalFormat("##.##s")
						.format(3.5 - (entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu32 ? _menu32.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl"));
			}
		}
		// Also reached when the level is positive but the item matches none of the eight branches.
		return "";
	}
}
