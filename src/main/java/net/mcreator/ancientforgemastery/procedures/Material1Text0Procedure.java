package net.mcreator.ancientforgemastery.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

/**
 * The netherite scrap the player carries, for the altar's first material row, when the count has
 * one digit; else blank.
 */
public class Material1Text0Procedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity instanceof Player _plr && _plr.getInventory().countItem(Items.NETHERITE_SCRAP) < 10)
			return "" + _plr.getInventory().countItem(Items.NETHERITE_SCRAP);
		return "";
	}
}
