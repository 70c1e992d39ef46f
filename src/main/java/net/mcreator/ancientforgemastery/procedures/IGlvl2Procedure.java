package net.mcreator.ancientforgemastery.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * True only for the ironbound gauntlet at slot-map key 4 whose "af:lvl" is exactly 2. A null
 * entity gives false.
 */
public class IGlvl2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The slot is resolved twice, once for the item test and once for the level read. && skips
		// the second unless the first matches.
		return (((entity instanceof Player _pl && _pl.f_36096_ instanceof Supplier _gui && _gui.get() instanceof Map _slots) ? ((Slot) _slots.get(4)).m_7993_() : ItemStack.f_41583_)
				.m_41720_() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get()
				&& (((entity instanceof Player _pl && _pl.f_36096_ instanceof Supplier _gui && _gui.get() instanceof Map _slots) ? ((Slot) _slots.get(4)).m_7993_() : ItemStack.f_41583_))
						.m_41784_().m_128459_("af:lvl") == 2);
	}
}
