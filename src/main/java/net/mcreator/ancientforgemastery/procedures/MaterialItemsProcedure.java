/*
 * Reads the item in slot 4 of the player's open mod menu on the server and writes the materials
 * for its next upgrade into slots 5 and 6. It first gives an item from the artifacts tag a stored
 * "af:lvl" of 1 if it has no positive level. Then an if/else-if chain compares the slot 4 item
 * with a fixed list of items, each with its own level cap, and the first match wins. A match puts
 * one netherite scrap in slot 5 and one item-specific material in slot 6. If nothing matches and
 * both slots hold items, they are emptied.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Has no fields, so each call works only from the player's current container menu and the custom
 * data on the slot 4 stack.
 */
public class MaterialItemsProcedure {
	/**
	 * Nothing is returned; every effect is a write to slot 4, 5 or 6 of the open menu. The fixed
	 * indices need the menu behind MenuAccessor to expose at least seven slots.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any menu or slot is read.
		if (entity == null)
			return;
		// Runs only on the logical server, so the client never runs this chain; the client learns
		// of slot changes through the broadcastChanges calls below.
		if (!world.isClientSide()) {
			// If the entity is not a Player or its open menu is not a MenuAccessor, the ternary
			// yields ItemStack.EMPTY and both tests fail. getDouble returns 0.0 for a missing key,
			// so an artifact with no stored level passes the <= 0.0 test, as does one with a zero
			// or negative level.
			if ((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot23
					? _showslot23.getSlots().get(4).getItem()
					: ItemStack.EMPTY)).is(ItemTags.create(ResourceLocation.parse("ancient_forgemastery:artifacts")))
					&& ((entity instanceof Player _playerHasItem23 && _playerHasItem23.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor
							_showslot23
									? _showslot23.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") <= 0.0)) {
				// Writes level 1 into the custom data of the stack in slot 4. The checks below
				// read the stack again, so an item from the artifacts tag reaches them with a
				// level above zero.
				CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof Player _plr9 && _plr9.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot9
						? _showslot9.getSlots().get(4).getItem()
						: ItemStack.EMPTY), tag -> tag.putDouble("af:lvl", 1));
			}
			// Slot 4 holds the artifact; slots 5 and 6 show the materials for its next upgrade, or are cleared
			if (((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot23
					? _showslot23.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get())
					&& ((entity instanceof Player _playerHasItem23 && _playerHasItem23.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot23
							? _showslot23.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 3.0))) {
				// Each branch below has this shape: check the player and menu again, put one
				// material in slot 6 and one netherite scrap in slot 5, then broadcast. Example: a
				// Collector Medallion at level 2 passes 2 < 3 and gets an experience bottle. At
				// level 3 it fails here, and the later tests name other items, so it reaches the
				// final clearing branch.
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// new ItemStack already holds one item, so after copy and setCount the slot
					// gets a single item. The stack is made fresh, so nothing is taken from the
					// player's inventory here.
					ItemStack _setstack = new ItemStack(Items.EXPERIENCE_BOTTLE).copy();
					_setstack.setCount((int) 1);
					// Slot.set replaces whatever slot 6 held, so a material left by an earlier
					// call for another item is overwritten, not added to.
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					// Sends the changed slots to the client. Without it the client's view of slots
					// 5 and 6 can differ from the server's.
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr24 && _plr24.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot24
					? _showslot24.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get())
					&& ((entity instanceof Player _playerHasItem24 && _playerHasItem24.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot24
							? _showslot24.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 3.0))) {
				// An Elixir of Vitality below level 3 asks for an end crystal as its material.
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					ItemStack _setstack = new ItemStack(Items.END_CRYSTAL).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot25
					? _showslot25.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get())
					&& ((entity instanceof Player _playerHasItem25 && _playerHasItem25.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot25
							? _showslot25.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 3.0))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// Ravaging Claws below level 3 ask for a ravager horn. The Shield of
					// Vindication branch below asks for the same horn but has a higher cap.
					ItemStack _setstack = new ItemStack((AncientForgemasteryModItems.RAVAGER_HORN.get())).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot26
					? _showslot26.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get())
					&& ((entity instanceof Player _playerHasItem26 && _playerHasItem26.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot26
							? _showslot26.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 5.0))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// The shield's cap is 5, so a shield at level 4 passes 4 < 5 and still gets a
					// horn and scrap, while claws at level 4 would not.
					ItemStack _setstack = new ItemStack((AncientForgemasteryModItems.RAVAGER_HORN.get())).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot27
					? _showslot27.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get())
					&& ((entity instanceof Player _playerHasItem27 && _playerHasItem27.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot27
							? _showslot27.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 4.0))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// The Warping Lantern's cap is 4. At level 3, 3 < 4 holds and an ender pearl
					// goes to slot 6; at level 4 the test fails and the chain goes on to the next
					// branches.
					ItemStack _setstack = new ItemStack(Items.ENDER_PEARL).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr28 && _plr28.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot28
					? _showslot28.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get())
					&& ((entity instanceof Player _playerHasItem28 && _playerHasItem28.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot28
							? _showslot28.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 4.0))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// A Howling Helmet below level 4 asks for wolf fur as its material.
					ItemStack _setstack = new ItemStack((AncientForgemasteryModItems.WOLF_FUR.get())).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot29
					? _showslot29.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ECHOING_WARD.get())
					&& ((entity instanceof Player _playerHasItem29 && _playerHasItem29.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot29
							? _showslot29.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 5.0))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// The Echoing Ward shares the highest cap, 5, with the shield, and asks for a
					// primordial soulstone.
					ItemStack _setstack = new ItemStack((AncientForgemasteryModItems.PRIMORDIAL_SOULSTONE.get())).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot30
					? _showslot30.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == Items.TOTEM_OF_UNDYING)
					&& ((entity instanceof Player _playerHasItem30 && _playerHasItem30.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot30
							? _showslot30.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 1.0))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// The totem is compared with the vanilla Items.TOTEM_OF_UNDYING, and its cap
					// is 1, so this branch fires only while its stored level is below 1. If the
					// totem is in the artifacts tag, the first block can already have set its
					// level to 1 before this test.
					ItemStack _setstack = new ItemStack((AncientForgemasteryModItems.SOULSTONE.get())).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr31 && _plr31.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot31
					? _showslot31.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get())
					&& ((entity instanceof Player _playerHasItem31 && _playerHasItem31.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot31
							? _showslot31.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 3.0))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// An Ironbound Gauntlet below level 3 asks for iron roots as its material.
					ItemStack _setstack = new ItemStack((AncientForgemasteryModItems.IRON_ROOTS.get())).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr32 && _plr32.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot32
					? _showslot32.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get())
					&& ((entity instanceof Player _playerHasItem32 && _playerHasItem32.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot32
							? _showslot32.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 4.0))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// An Enchanting Tome below level 4 asks for an amethyst shard as its material.
					ItemStack _setstack = new ItemStack(Items.AMETHYST_SHARD).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr33 && _plr33.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot33
					? _showslot33.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get())
					&& ((entity instanceof Player _playerHasItem33 && _playerHasItem33.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot33
							? _showslot33.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("af:lvl") < 3.0))) {
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// Spectral Boots below level 3 ask for a phantom membrane as their material.
					ItemStack _setstack = new ItemStack(Items.PHANTOM_MEMBRANE).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Items.NETHERITE_SCRAP).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					_player.containerMenu.broadcastChanges();
				}
			} else if (((((entity instanceof Player _plr34 && _plr34.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot34
					? _showslot34.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getItem() != Blocks.AIR.asItem())
					&& ((entity instanceof Player _plr35 && _plr35.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _showslot35
							? _showslot35.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getItem() != Blocks.AIR.asItem())))) {
				// Reached when slot 4 is empty, holds an item not in the list, or holds a listed
				// item at or above its cap. Slots 5 and 6 are cleared only when both hold items;
				// if just one of them holds an item, neither is touched.
				if (entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _mi) {
					// An ItemStack of air counts as empty whatever its count, so setCount(1) still
					// leaves slots 6 and 5 empty.
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount((int) 1);
					_mi.getSlots().get(6).set(_setstack);
					ItemStack _setstack1 = new ItemStack(Blocks.AIR).copy();
					_setstack1.setCount((int) 1);
					_mi.getSlots().get(5).set(_setstack1);
					// Runs only when the clear ran, so a call that changes no slot sends no
					// update.
					_player.containerMenu.broadcastChanges();
				}
			}
		}
	}
}
