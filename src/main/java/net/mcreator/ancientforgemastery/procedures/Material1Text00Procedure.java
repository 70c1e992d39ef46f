package net.mcreator.ancientforgemastery.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

/**
 * The netherite scrap the player carries when the count has two digits, drawn one glyph further
 * left; else blank.
 */
public class Material1Text00Procedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity instanceof Player _plr && _plr.getInventory().countItem(Items.NETHERITE_SCRAP) >= 10 && _plr.getInventory().countItem(Items.NETHERITE_SCRAP) < 100)
			return "" + _plr.getInventory().countItem(Items.NETHERITE_SCRAP);
		return "";
	}
}
