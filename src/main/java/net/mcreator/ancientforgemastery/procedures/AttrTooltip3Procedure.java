/*
 * Returns a translated label for the item in slot index 4 of the player's open menu, covering only
 * two items: RAVAGING_CLAWS gets the cooldown key and ECHOING_WARD gets the duration key. The slot
 * lookup and the ItemStack.EMPTY fallback for non-players work the same way as in
 * AttrTooltip2Procedure.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AttrTooltip3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck8) ? _mnCldCheck8.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString();
		} else if (((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck20) ? _mnCldCheck20.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_duration").getString();
		}
		// Every other item, and any entity that is not a player with a MenuAccessor menu, gives an
		// empty string.
		return "";
	}
}
