package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Returns true only when the stack in the slot stored under key 4 of the player's containerMenu
 * holds one of the nine items listed below.
 */
public class LevelDisplayProcedure {
	public static boolean execute(Entity entity) {
		// A null entity gives false before any lookup is tried.
		if (entity == null)
			return false;
		// Each alternative repeats the same lookup. A non-Player entity, or a containerMenu that is
		// not a MenuAccessor, falls back to ItemStack.EMPTY, which is then compared like
		// any other stack. Key 4 is the slot index. To support another item,
		// add one more alternative here; the outer negation turns any match into true.
		if (!((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt
				? _slt.getSlots().get(4).getItem()
				: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()
				|| (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt1
						? _slt1.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get()
				|| (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt2
						? _slt2.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get()
				|| (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt3
						? _slt3.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get()
				|| (entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt4
						? _slt4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()
				|| (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt5
						? _slt5.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get()
				|| (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt6
						? _slt6.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()
				|| (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt7
						? _slt7.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING
				|| (entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _slt8
						? _slt8.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get()))
			return false;
		return true;
	}
}
