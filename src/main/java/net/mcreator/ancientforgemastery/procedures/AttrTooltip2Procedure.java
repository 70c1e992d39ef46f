/*
 * Picks a translated label for the item in slot index 4 of the player's open menu, and returns an
 * empty string when nothing applies. In each branch the entity must be a Player whose
 * containerMenu implements MenuAccessor; otherwise the stack is ItemStack.EMPTY, and no item
 * comparison can match it. Branches are tested in order, and the first matching item decides the
 * label. The label is returned as a plain String resolved through
 * Component.translatable(...).getString().
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AttrTooltip2Procedure {
	public static String execute(Entity entity) {
		// A null entity yields the empty string before any slot is read.
		if (entity == null)
			return "";
		// Slot index 4 is fetched again in each branch rather than once. Nothing in between
		// touches the menu, so every branch compares the same stack and only the target item
		// differs.
		if (((entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck12) ? _mnCldCheck12.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_experience_orb").getString();
		} else if (((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck26) ? _mnCldCheck26.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get()) {
			// HOWLING_HELMET, SHIELD_OF_VINDICATION and SPECTRAL_BOOTS all map to this same
			// cooldown key, so the three items show identical text here.
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString();
		} else if (((entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck38) ? _mnCldCheck38.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get()) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_teleport_range").getString();
		} else if (((entity instanceof Player _plrCldCheck50 && _plrCldCheck50.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck50) ? _mnCldCheck50.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_duration").getString();
		} else if (((entity instanceof Player _plrCldCheck62 && _plrCldCheck62.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck62) ? _mnCldCheck62.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get()) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString();
		} else if (((entity instanceof Player _plrCldCheck74 && _plrCldCheck74.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck74) ? _mnCldCheck74.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()) {
			// ECHOING_WARD uses the vanilla armor attribute name key rather than a key under the
			// forging altar GUI namespace.
			return Component.translatable("attribute.name.generic.armor").getString();
		} else if (((entity instanceof Player _plrCldCheck85 && _plrCldCheck85.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck85) ? _mnCldCheck85.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get()) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_charge_damage").getString();
		} else if (((entity instanceof Player _plrCldCheck95 && _plrCldCheck95.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck95) ? _mnCldCheck95.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get()) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString();
		}
		// An unlisted item, an empty slot, or a non-player entity ends here with an empty string.
		// Callers get text only for the eight items checked above.
		return "";
	}
}
