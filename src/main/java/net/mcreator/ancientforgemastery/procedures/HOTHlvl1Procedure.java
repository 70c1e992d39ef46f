/*
 * Returns true only when the stack taken from slot 4 of the Map that a player's f_36096_ supplier
 * yields is the HELMET_OF_THE_HOWLER_HELMET item and its "lvl" value is at most 1.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class HOTHlvl1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Slot 4 is looked up twice, once for the item test and once for "lvl", and && skips the
		// second lookup when the item differs. A non-player entity falls back to
		// ItemStack.f_41583_. A "lvl" of 0 or 1 passes and 2 fails.
		if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sups && _sups.get() instanceof Map _slt
				? ((Slot) _slt.get(4)).m_7993_()
				: ItemStack.f_41583_).m_41720_() == AncientForgemasteryModItems.HELMET_OF_THE_HOWLER_HELMET.get()
				&& (entity instanceof Player _plr1 && _plr1.f_36096_ instanceof Supplier _sups1 && _sups1.get() instanceof Map _slt1
						? ((Slot) _slt1.get(4)).m_7993_()
						: ItemStack.f_41583_).m_41784_().m_128459_("lvl") <= 1)
			return true;
		return false;
	}
}
