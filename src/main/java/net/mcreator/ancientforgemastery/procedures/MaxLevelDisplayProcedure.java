/*
 * Reports whether the stack in slot 4 of a player's open MenuAccessor menu sits exactly at its
 * item's level cap. Each branch pairs an item group with a cap compared against the stack's
 * af:lvl: the totem with 1, the medallion, elixir, claws, gauntlet and boots with 3, the lantern,
 * helmet and tome with 4, and the shield and ward with 5. These match the caps in
 * MaterialsDisplayProcedure, which covers the levels below.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

public class MaxLevelDisplayProcedure {
	// True when the item in menu slot 4 has reached its item's maximum level
	public static boolean execute(Entity entity) {
		// A null entity gives false before any slot access.
		if (entity == null)
			return false;
		// The exact double comparison means a totem at 0 or 0.5 fails. A non-player or a player
		// without a MenuAccessor menu reads the empty stack, which is never the totem.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
						.getDouble("af:lvl") == 1) {
			return true;
		} else if (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.COLLECTOR_MEDALLION.get())
				|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get())
				|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.RAVAGING_CLAWS.get())
				|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get())
				|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.SPECTRAL_BOOTS.get()))
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
								.getDouble("af:lvl") == 3) {
			// All five cap-3 items are at exactly level 3. A level of 2.5 or 4 does not match and
			// falls through to the later branches, which test other items, so it ends at false.
			return true;
		} else if (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.WARPING_LANTERN
				.get())
				|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.HOWLING_HELMET.get())
				|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.ENCHANTING_TOME.get()))
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
								.getDouble("af:lvl") == 4) {
			// The cap-4 items are at exactly level 4.
			return true;
		} else if (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get())
				|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.ECHOING_WARD.get()))
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
								.getDouble("af:lvl") == 5) {
			// The cap-5 items are at exactly level 5.
			return true;
		}
		// Covers the empty stack, unlisted items, and any level other than the cap. A lantern at
		// level 5 gives false here and also in MaterialsDisplayProcedure.
		return false;
	}
}
