package net.mcreator.ancientforgemastery.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * True when the slot under key 4 holds WARPING_LANTERN and its "af:lvl" value is exactly 3.
 */
public class WLlvl3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-Player entity, or a missing Supplier or Map, falls back to ItemStack.f_41583_ for
		// both reads.
		if ((entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt
				? ((Slot) _slt.get(4)).m_7993_()
				: ItemStack.f_41583_).m_41720_() == AncientForgemasteryModItems.WARPING_LANTERN.get()
				&& (((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.f_36096_ instanceof Supplier _splr1 && _splr1.get() instanceof Map _slt1
						? ((Slot) _slt1.get(4)).m_7993_()
						: ItemStack.f_41583_).m_41784_().m_128459_("af:lvl")) == 3)) {
			return true;
		}
		return false;
	}
}
