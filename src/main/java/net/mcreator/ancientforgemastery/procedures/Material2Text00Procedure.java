package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * How many of the artifact's own material the player carries when the count has two digits; else
 * blank.
 */
public class Material2Text00Procedure {
	public static String execute(LevelAccessor world, Entity entity) {
		// Slot 6 shows the material of the item in slot 4 (MaterialItemsProcedure), or nothing.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu && !_menu.getSlots().get(6).getItem().isEmpty()
				&& _plr.getInventory().countItem(_menu.getSlots().get(6).getItem().getItem()) >= 10 && _plr.getInventory().countItem(_menu.getSlots().get(6).getItem().getItem()) < 100)
			return "" + _plr.getInventory().countItem(_menu.getSlots().get(6).getItem().getItem());
		return "";
	}
}
