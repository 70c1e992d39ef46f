/*
 * Decides whether the stack in slot 4 of a player's open MenuAccessor menu can still be levelled.
 * It reads the double af:lvl from the stack's custom data, where a missing tag reads as 0, and
 * compares it with a cap chosen by item: the totem has cap 1; collector medallion, elixir, claws,
 * gauntlet and boots have cap 3; lantern, helmet and tome have cap 4; shield and ward have cap 5.
 * MaxLevelDisplayProcedure uses the same caps with equality, so for levels 1 up to one below the
 * cap this returns true and that one returns false.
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

public class MaterialsDisplayProcedure {
	// True while the item in menu slot 4 has a level above zero (or is the totem) and is still below its item's maximum level
	public static boolean execute(Entity entity) {
		// A null entity has no menu to read, so it counts as not upgradable.
		if (entity == null)
			return false;
		// A player whose open menu is not a MenuAccessor reads ItemStack.EMPTY, whose empty custom
		// data gives af:lvl 0, so the result is false. Level 0 also gives false here, but for the
		// totem, which is upgraded from level 0. A MenuAccessor menu needs at least five slots or
		// get(4) throws.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
				.copyTag().getDouble("af:lvl") > 0 || (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING) {
			// For the totem, only levels below 1 pass. A level of exactly 1 does not.
			if ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING) {
				// For example, a totem with no af:lvl reads 0 and returns true, and a totem with a
				// negative level also passes. A totem at level 1 fails this test and matches none
				// of the lists below, so it ends at the final false.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
						.copyTag().getDouble("af:lvl") < 1) {
					return true;
				}
			}
			// Cap-3 group: a medallion at level 2 returns true, but at level 3 it falls through.
			// At 2.5 it still passes, because the comparison is on a double.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.COLLECTOR_MEDALLION.get())
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get())
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.RAVAGING_CLAWS.get())
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get())
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.SPECTRAL_BOOTS.get()))
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 3) {
				return true;
			}
			// Cap-4 group. A stack from the cap-3 group never matches here, so a medallion at
			// level 3 is not let through by this looser limit.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.WARPING_LANTERN.get())
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.HOWLING_HELMET.get())
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.ENCHANTING_TOME.get()))
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 4) {
				return true;
			}
			// Cap-5 group, the last one checked. A shield at level 4 returns true and at level 5
			// does not.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get())
					|| (entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (AncientForgemasteryModItems.ECHOING_WARD.get()))
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 5) {
				return true;
			}
		}
		// Reached when the level is at or above its cap, when the item is in no list, or when a
		// non-totem item is at level 0. For example, a lantern at level 5 exceeds its cap of 4 and
		// gives false.
		return false;
	}
}
