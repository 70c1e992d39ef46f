/*
 * Picks the translated tooltip text for the item in slot 4 of the entity's open MenuAccessor menu,
 * returning an empty string when nothing matches. It covers the same eleven items as
 * AttrDisplay1Procedure, one translation key each. The branches are tested in order and the first
 * item match returns, so each item maps to exactly one key.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AttrTooltip1Procedure {
	/**
	 * Returns a plain String built with Component.translatable(...).getString(), so the key is
	 * resolved to text at call time rather than handed back as a Component.
	 */
	public static String execute(Entity entity) {
		// A null entity gives the empty string, the same result as an unmatched slot.
		if (entity == null)
			return "";
		// The slot is re-read in every branch. The comparison is by Item identity, so the stack's
		// count and components never change the chosen key.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get())) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level_storage").getString();
		} else if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get())) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_max_hearts").getString();
		} else if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get())) {
			// HOWLING_HELMET and SPECTRAL_BOOTS share the tooltip_duration key, so both show the
			// same label.
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_duration").getString();
		} else if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get())) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_targeting_reach").getString();
		} else if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get())) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_attack_damage_per_empty_heart").getString();
		} else if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get())) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_damage_reflected").getString();
		} else if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get())) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_summoning_capacity").getString();
		} else if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Items.TOTEM_OF_UNDYING)) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_life_save").getString();
		} else if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get())) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_charge_impulse").getString();
		} else if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get())) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_enchantability").getString();
		} else if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get())) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_duration").getString();
		}
		// Reached for a non-player, a menu that is not a MenuAccessor (which gives
		// ItemStack.EMPTY), or any item outside the eleven. Callers get an empty string, never
		// null.
		return "";
	}
}
