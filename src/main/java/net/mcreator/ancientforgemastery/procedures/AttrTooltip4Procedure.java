/*
 * Returns the translated cooldown label only when slot index 4 of the player's open MenuAccessor
 * menu holds ECHOING_WARD. In every other case, including a null entity or a non-player, it
 * returns an empty string.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AttrTooltip4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Across the three tooltip procedures, ECHOING_WARD gets the armor label from
		// AttrTooltip2Procedure, the duration label from AttrTooltip3Procedure and the cooldown
		// label here.
		if (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mnCldCheck13) ? _mnCldCheck13.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()) {
			return Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString();
		}
		return "";
	}
}
