/*
 * Tests whether a player's slot-4 stack, reached through the Map supplied by f_36096_, is the
 * HELMET_OF_THE_HOWLER_HELMET item with "lvl" exactly 3, and returns false otherwise.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class HOTHlvl3Procedure {
	public static boolean execute(Entity entity) {
		// A null entity returns false before any lookup. A non-player entity, or an f_36096_ that
		// is not a Supplier, has ItemStack.f_41583_ tested in place of the slot stack.
		if (entity == null)
			return false;
		// This is an exact equality test, so a "lvl" of 3 passes while 2 or 4 fail.
		if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sups && _sups.get() instanceof Map _slt
				? ((Slot) _slt.get(4)).m_7993_()
				: ItemStack.f_41583_).m_41720_() == AncientForgemasteryModItems.HELMET_OF_THE_HOWLER_HELMET.get()
				&& (entity instanceof Player _plr1 && _plr1.f_36096_ instanceof Supplier _sups1 && _sups1.get() instanceof Map _slt1
						? ((Slot) _slt1.get(4)).m_7993_()
						: ItemStack.f_41583_).m_41784_().m_128459_("lvl") == 3)
			return true;
		return false;
	}
}
