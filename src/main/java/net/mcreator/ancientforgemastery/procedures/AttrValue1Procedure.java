/*
 * Formats a numeric stat for the item in slot index 4 of the player's open menu, derived from the
 * level stored as the double "af:lvl" in the stack's custom data component. Nothing is shown
 * unless that level is above zero. When it is, the item selects a linear formula and a
 * DecimalFormat pattern, and the first matching branch returns. Non-players, menus without
 * MenuAccessor, unlisted items and unlevelled stacks all yield an empty string.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.text.DecimalFormat;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AttrValue1Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// A stack with no custom data falls back to CustomData.EMPTY, and a missing "af:lvl" key
		// reads as 0.0 from getDouble. Both cases therefore fail this level check and fall through
		// to the empty result.
		if (((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck20) ? _mnCldCheck20.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl") > 0) {
			if (((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck26) ? _mnCldCheck26.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()) {
				// Base 15 plus 15 per level, rounded to a whole number by "##": level 2 gives 15 +
				// 30 = "45". A fractional level such as 1.5 gives 37.5, which DecimalFormat's
				// default half-even rounding turns into "38".
				return (new DecimalFormat("##")).format((15 + (((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck30) ? _mnCldCheck30.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl") * 15));
			} else if (((entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck36) ? _mnCldCheck36.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get()) {
				// Shows the level itself with a literal plus sign in front, so level 3 gives "+3".
				// The outer check keeps the value positive, so no minus form can appear.
				return (new DecimalFormat("+##")).format((((entity instanceof Player _plrCldCheck40 && _plrCldCheck40.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck40) ? _mnCldCheck40.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl"));
			} else if (((entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck46) ? _mnCldCheck46.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get()) {
				// 4 plus 4 per level with a literal "s" suffix: level 2 gives 4 + 8 = "12s".
				return (new DecimalFormat("##s")).format((4 + (((entity instanceof Player _plrCldCheck50 && _plrCldCheck50.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck50) ? _mnCldCheck50.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl") * 4));
			} else if (((entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck56) ? _mnCldCheck56.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get()) {
				// 16 plus 8 per level: level 1 gives "24" and level 3 gives "40".
				return (new DecimalFormat("##")).format((16 + (((entity instanceof Player _plrCldCheck60 && _plrCldCheck60.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck60) ? _mnCldCheck60.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl") * 8));
			} else if (((entity instanceof Player _plrCldCheck66 && _plrCldCheck66.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck66) ? _mnCldCheck66.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()) {
				// 0.5 plus 0.5 per level, with up to two decimals and trailing zeros dropped.
				// Level 1 gives 1.0, shown as "+1"; level 2 gives "+1.5".
				return (new DecimalFormat("+##.##")).format((1 * 0.5 + (((entity instanceof Player _plrCldCheck70 && _plrCldCheck70.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck70) ? _mnCldCheck70.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl") * 0.5));
			} else if (((entity instanceof Player _plrCldCheck76 && _plrCldCheck76.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck76) ? _mnCldCheck76.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get()) {
				// The "%" pattern multiplies by 100 before formatting. So 0.75 plus 0.25 per level
				// gives 1.0 at level 1, shown as "100%", and 1.25 at level 2, shown as "125%".
				return (new DecimalFormat("##%")).format(0.75 + (((entity instanceof Player _plrCldCheck80 && _plrCldCheck80.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck80) ? _mnCldCheck80.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl") * 0.25);
			} else if (((entity instanceof Player _plrCldCheck86 && _plrCldCheck86.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck86) ? _mnCldCheck86.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()) {
				// Level plus one: level 2 shows "3".
				return (new DecimalFormat("##")).format((((entity instanceof Player _plrCldCheck90 && _plrCldCheck90.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck90) ? _mnCldCheck90.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl") + 1);
			} else if (((entity instanceof Player _plrCldCheck96 && _plrCldCheck96.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck96) ? _mnCldCheck96.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING) {
				// Unlike the other branches, this one compares against the vanilla totem item
				// rather than a mod registry entry, and it shows the raw level: level 4 gives "4".
				return (new DecimalFormat("##")).format((((entity instanceof Player _plrCldCheck100 && _plrCldCheck100.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck100) ? _mnCldCheck100.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl"));
			} else if (((entity instanceof Player _plrCldCheck106 && _plrCldCheck106.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck106) ? _mnCldCheck106.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get()) {
				// 5 plus 10 per level: level 1 gives "15" and level 2 gives "25".
				return (new DecimalFormat("##")).format((5 + (((entity instanceof Player _plrCldCheck110 && _plrCldCheck110.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck110) ? _mnCldCheck110.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl") * 10));
			} else if (((entity instanceof Player _plrCldCheck116 && _plrCldCheck116.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck116) ? _mnCldCheck116.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get()) {
				// 10 per level with no base value: level 3 gives "30".
				return (new DecimalFormat("##")).format((((entity instanceof Player _plrCldCheck120 && _plrCldCheck120.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck120) ? _mnCldCheck120.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl") * 10);
			} else if (((entity instanceof Player _plrCldCheck126 && _plrCldCheck126.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck126) ? _mnCldCheck126.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get()) {
				// 2 plus 2 per level with a literal "s" suffix: level 1 gives "4s".
				return (new DecimalFormat("##s")).format((2 + (((entity instanceof Player _plrCldCheck130 && _plrCldCheck130.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck130) ? _mnCldCheck130.getSlots().get(4).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getDouble("af:lvl") * 2));
			}
		}
		// Reached when the level is zero or below, or when a positive level sits on an item none
		// of the branches list.
		return "";
	}
}
