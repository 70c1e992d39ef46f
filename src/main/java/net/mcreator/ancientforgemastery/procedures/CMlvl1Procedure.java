package net.mcreator.ancientforgemastery.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * True only for the collector medallion at slot-map key 4 whose "af:lvl" is at most 1. A null
 * entity gives false.
 */
public class CMlvl1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Uses <= 1, not ==, so 0 and lower "af:lvl" values also count as level 1.
		return (((entity instanceof Player _pl && _pl.f_36096_ instanceof Supplier _gui && _gui.get() instanceof Map _slots) ? ((Slot) _slots.get(4)).m_7993_() : ItemStack.f_41583_)
				.m_41720_() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()
				&& (((entity instanceof Player _pl && _pl.f_36096_ instanceof Supplier _gui && _gui.get() instanceof Map _slots) ? ((Slot) _slots.get(4)).m_7993_() : ItemStack.f_41583_))
						.m_41784_().m_128459_("af:lvl") <= 1);
	}
}
