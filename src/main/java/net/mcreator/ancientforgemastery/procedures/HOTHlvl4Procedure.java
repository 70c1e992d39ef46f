/*
 * Checks that slot 4 of the Map from a player's f_36096_ supplier yields the
 * HELMET_OF_THE_HOWLER_HELMET item whose m_41784_ data holds "lvl" equal to 4.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class HOTHlvl4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each side of && fetches slot 4 on its own. The "lvl" read happens only after the item
		// has matched, so a "lvl" of 4 on any other item still returns false.
		if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sups && _sups.get() instanceof Map _slt
				? ((Slot) _slt.get(4)).m_7993_()
				: ItemStack.f_41583_).m_41720_() == AncientForgemasteryModItems.HELMET_OF_THE_HOWLER_HELMET.get()
				&& (entity instanceof Player _plr1 && _plr1.f_36096_ instanceof Supplier _sups1 && _sups1.get() instanceof Map _slt1
						? ((Slot) _slt1.get(4)).m_7993_()
						: ItemStack.f_41583_).m_41784_().m_128459_("lvl") == 4)
			return true;
		return false;
	}
}
