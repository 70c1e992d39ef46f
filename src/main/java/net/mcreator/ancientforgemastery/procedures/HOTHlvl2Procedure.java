/*
 * Returns true only when the stack from slot 4 of a player's f_36096_ supplier Map is the
 * HELMET_OF_THE_HOWLER_HELMET item and its "lvl" value is exactly 2.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class HOTHlvl2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The Map needs a Slot under key 4, because the cast and the m_7993_ call run on whatever
		// get(4) returns. Unlike the at-most-1 test in HOTHlvl1Procedure, a "lvl" of 1 or of 3
		// both give false here.
		if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sups && _sups.get() instanceof Map _slt
				? ((Slot) _slt.get(4)).m_7993_()
				: ItemStack.f_41583_).m_41720_() == AncientForgemasteryModItems.HELMET_OF_THE_HOWLER_HELMET.get()
				&& (entity instanceof Player _plr1 && _plr1.f_36096_ instanceof Supplier _sups1 && _sups1.get() instanceof Map _slt1
						? ((Slot) _slt1.get(4)).m_7993_()
						: ItemStack.f_41583_).m_41784_().m_128459_("lvl") == 2)
			return true;
		return false;
	}
}
