/*
 * Works out whether the item in slot 4 of the player's open mod menu can be upgraded right now. It
 * reads the item's level from its custom data and the upgrade materials from the entity's
 * item-handler inventory. Every read of that slot repeats the same inline expression, which falls
 * back to ItemStack.EMPTY when the entity is not a Player or the open menu is not a MenuAccessor.
 * The method first totals netherite scrap, then looks for one material chosen by the item, and
 * finally checks the scrap total and the level against that item's limit. It only reads state and
 * changes nothing, copying each inventory stack before looking at it.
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
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Decides whether the upgrade button is shown for the item in slot 4 of the open mod menu. It
 * returns true only when all of these hold: the item has a positive "af:lvl" (or is the totem of
 * undying, which starts at 0), the entity carries enough netherite scrap and at least one stack of
 * the item's own material, and the level is still below that item's cap.
 */
public class UpgradeButtonDisplayProcedure {
	/**
	 * The world argument is never read, so the result depends only on the entity's open menu and
	 * inventory. A null entity returns false at once. For a non-player the slot stack is EMPTY,
	 * with level 0 and the air item, so the entry test fails and the method reaches the final
	 * false.
	 */
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// Running total of netherite scrap across every slot of the entity's inventory, later
		// compared against the item's level plus 2.
		double Material1 = 0;
		// Marks whether the item's own material was found. It stays 0 when the slot item matches
		// none of the branches below, so any item not listed there can never show the button.
		double Material2 = 0;
		// getDouble returns 0 when "af:lvl" is absent, so an item that was never given a level
		// never shows the button, except the totem, which is upgraded from level 0.
		if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
				.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")) > 0
				|| (entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING) {
			// The ENTITY item handler is asked for with a null context. If the entity has no
			// handler, or one that is not IItemHandlerModifiable, no scrap is counted, Material1
			// stays 0, and the scrap check below fails.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
				for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
					ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
					if (Items.NETHERITE_SCRAP == itemstackiterator.getItem()) {
						// This inequality is false only when the stack count is 0, so it never
						// changes the sum. Scrap from all stacks adds up, for example stacks of 3
						// and 2 give 5.
						if (Material1 != Material1 + itemstackiterator.getCount()) {
							Material1 += itemstackiterator.getCount();
						}
					}
				}
			}
			// Picks the material from the item: experience bottles for the collector medallion,
			// end crystals for the elixir, ravager horns for the claws and the shield, ender
			// pearls for the lantern, wolf fur for the helmet, primordial soulstone for the
			// echoing ward, soulstone for the totem, iron roots for the gauntlet, amethyst shards
			// for the tome and phantom membrane for the boots. Only the first branch that matches
			// runs.
			if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
					for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
						ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
						if (Items.EXPERIENCE_BOTTLE == itemstackiterator.getItem()) {
							// Material2 is overwritten rather than added to, so it ends up holding
							// the count of the last matching stack. Only the later test Material2
							// >= 1 reads it, so any one non-empty matching stack is enough.
							if (Material2 != itemstackiterator.getCount()) {
								Material2 = itemstackiterator.getCount();
							}
						}
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get()) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
					for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
						ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
						if (Items.END_CRYSTAL == itemstackiterator.getItem()) {
							if (Material2 != itemstackiterator.getCount()) {
								Material2 = itemstackiterator.getCount();
							}
						}
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()
					|| (entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get()) {
				// The claws and the shield share one material here but get different level caps
				// below, 3 for the claws and 5 for the shield.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
					for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
						ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
						if (AncientForgemasteryModItems.RAVAGER_HORN.get() == itemstackiterator.getItem()) {
							if (Material2 != itemstackiterator.getCount()) {
								Material2 = itemstackiterator.getCount();
							}
						}
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get()) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
					for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
						ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
						if (Items.ENDER_PEARL == itemstackiterator.getItem()) {
							if (Material2 != itemstackiterator.getCount()) {
								Material2 = itemstackiterator.getCount();
							}
						}
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get()) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
					for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
						ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
						if (AncientForgemasteryModItems.WOLF_FUR.get() == itemstackiterator.getItem()) {
							if (Material2 != itemstackiterator.getCount()) {
								Material2 = itemstackiterator.getCount();
							}
						}
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
					for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
						ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
						if (AncientForgemasteryModItems.PRIMORDIAL_SOULSTONE.get() == itemstackiterator.getItem()) {
							if (Material2 != itemstackiterator.getCount()) {
								Material2 = itemstackiterator.getCount();
							}
						}
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING) {
				// A totem reaches this branch at level 0 through the second half of the entry
				// test, or at a positive level through the first half. A totem already at level 1
				// or above still fails its cap below.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
					for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
						ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
						if (AncientForgemasteryModItems.SOULSTONE.get() == itemstackiterator.getItem()) {
							if (Material2 != itemstackiterator.getCount()) {
								Material2 = itemstackiterator.getCount();
							}
						}
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get()) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
					for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
						ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
						if (AncientForgemasteryModItems.IRON_ROOTS.get() == itemstackiterator.getItem()) {
							if (Material2 != itemstackiterator.getCount()) {
								Material2 = itemstackiterator.getCount();
							}
						}
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get()) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
					for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
						ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
						if (Items.AMETHYST_SHARD == itemstackiterator.getItem()) {
							if (Material2 != itemstackiterator.getCount()) {
								Material2 = itemstackiterator.getCount();
							}
						}
					}
				}
			} else if ((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get()) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capModifiable) {
					for (int index0 = 0; index0 < capModifiable.getSlots(); index0++) {
						ItemStack itemstackiterator = capModifiable.getStackInSlot(index0).copy();
						if (Items.PHANTOM_MEMBRANE == itemstackiterator.getItem()) {
							if (Material2 != itemstackiterator.getCount()) {
								Material2 = itemstackiterator.getCount();
							}
						}
					}
				}
			}
			// Scrap needed is the current level plus 2. A level-0 totem needs 2 scrap and a
			// level-2 lantern needs 4. Material2 >= 1 requires at least one stack of the item's
			// material to have been seen.
			if (Material1 >= (((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")) + 2 && Material2 >= 1) {
				// Caps are checked by item group. The totem must be below 1. The medallion,
				// elixir, claws, gauntlet and boots must be below 3. The lantern, helmet and tome
				// must be below 4. The shield and echoing ward must be below 5.
				if (((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING)
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
								.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") < 1)) {
					// This is the only path where level 0 returns true, because the entry test
					// admits a level-0 totem. It then needs 2 scrap and one soulstone.
					return true;
				} else if (((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()
						|| (entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get()
						|| (entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()
						|| (entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get()
						|| (entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get())
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
								.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") < 3)) {
					// Example: spectral boots at level 2 with 4 scrap and one phantom membrane
					// return true. At level 3 they fall through to the final false, however much
					// material is held.
					return true;
				} else if (((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get()
						|| (entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get()
						|| (entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get())
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
								.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") < 4)) {
					// Example: a howling helmet at level 3 with 5 scrap and some wolf fur passes,
					// since 5 >= 3 + 2 and 3 < 4.
					return true;
				} else if (((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get()
						|| (entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get())
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor ? ((AncientForgemasteryModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
								.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") < 5)) {
					// These two items can still be upgraded at levels 1 to 4. At level 4 that
					// needs 6 scrap.
					return true;
				}
			}
		}
		// Reached when the slot item has no positive level and is not a totem, when scrap or
		// material runs short, or when the item is already at or above its cap.
		return false;
	}
}
