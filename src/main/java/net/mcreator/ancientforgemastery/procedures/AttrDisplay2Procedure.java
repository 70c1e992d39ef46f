/*
 * Runs the same slot-4 check as AttrDisplay1Procedure but over a narrower set of eight items,
 * dropping ELIXIR_OF_VITALITY, TOTEM_OF_UNDYING and ENCHANTING_TOME. Every item accepted here is
 * also accepted by AttrDisplay1Procedure, so this test can only be true where that one is.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AttrDisplay2Procedure {
	/**
	 * A null entity, a non-player, or a menu that is not a MenuAccessor all end in false. The last
	 * two do so because ItemStack.EMPTY matches none of the items.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Only the item type in the slot counts; the stack's count and components are not
		// examined.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get())
				|| (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get())
				|| (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get())
				|| (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get())
				|| (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get())
				|| (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get())
				|| (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get())
				|| (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get())) {
			return true;
		}
		return false;
	}
}
