/*
 * Keeps the echoing ward item's look and its side effects in step with where the ward is held, by
 * listening to player and item events. An active ward has its custom data flag set and a nonzero
 * custom model data value. It is reset to model value 0 when it is tossed, dropped on a player's
 * death, placed in an empty item frame, or moved out of the main hand while the player's wardlet
 * flag is on. The offhand slot drives equip sounds and armor modifier removal, and a persistent
 * player flag lets one offhand equip pass silently. Leaving the main hand also discards the
 * player's linked wardlet entity, clears the wardlet flag and starts the ward's cooldown.
 */
package net.mcreator.ancientforgemastery;

import java.util.UUID;

import net.mcreator.ancientforgemastery.entity.WardletEntity;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class EWUnequip {
	/// ------------------ CONST ------------------ ///
	private static final ResourceLocation EW_ARMOR_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "echoing_ward_armor");
	/**
	 * Persistent player flag: when it is set, the next time the ward enters the offhand no equip
	 * sound plays and the flag is removed.
	 */
	private static final String SUPPRESS_KEY = "af:suppressWardOffhandEquipSound";

	/**
	 * Boolean in the ward's custom data; only stacks with it set to true count as active and can
	 * be reset.
	 */
	private static final String TAG_ACTIVE = "af:ew_on";
	/**
	 * Custom data key holding the linked wardlet's UUID as a string.
	 */
	private static final String TAG_WARDLET_UUID = "af:wardlet";
	/// ------------------ -------- ------------------ ///


	/// ------------------ HELPERS ------------------ ///
	private static CompoundTag getCustomTag(ItemStack stack) {
		// Returns a copy of the custom data, or a new empty tag when the stack has none, so
		// callers read defaults (false, empty string) instead of handling null; edits to the
		// result never reach the stack.
		CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
		return cd != null ? cd.copyTag() : new CompoundTag();
	}

	private static void setSuppressIfHoldingWard(Player p) {
		// The suppress flag is armed only when the offhand already holds the ward at login or
		// respawn.
		if (p.getOffhandItem().getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()) {
			p.getPersistentData().putBoolean(SUPPRESS_KEY, true);
		}
	}
	/// ------------------ -------- ------------------ ///


	/// ------------------ CHECKER ------------------ ///
	@SubscribeEvent
	public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent e) {
		setSuppressIfHoldingWard(e.getEntity());
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent e) {
		setSuppressIfHoldingWard(e.getEntity());
	}

	@SubscribeEvent
	public static void onItemToss(ItemTossEvent e) {
		ItemEntity ent = e.getEntity();
		if (ent == null)
			return;

		// Toss and death drops check only the stack, not the player's wardlet flag, so any active
		// ward with a nonzero model value is reset.
		ItemStack stack = ent.getItem();
		if (shouldResetWardCMD(stack)) {
			resetCMD(stack);
			// Writes the changed stack back to the item entity so the dropped item carries the
			// reset value.
			ent.setItem(stack);
		}
	}

	@SubscribeEvent
	public static void onPlayerDeathDrops(LivingDropsEvent e) {
		// Only player deaths are handled; drops from other entities keep their model value.
		if (!(e.getEntity() instanceof Player))
			return;
		for (ItemEntity ent : e.getDrops()) {
			ItemStack stack = ent.getItem();
			if (shouldResetWardCMD(stack)) {
				resetCMD(stack);
				ent.setItem(stack);
			}
		}
	}

	@SubscribeEvent
	public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific e) {
		if (e.getLevel().isClientSide())
			return;
		if (e.getTarget() instanceof ItemFrame frame) {
			// An occupied frame is skipped, so only a ward about to go into an empty frame is
			// touched.
			if (!frame.getItem().isEmpty())
				return;

			Player player = e.getEntity();
			ItemStack held = e.getItemStack();
			// Unlike toss and death drops, this path also needs the player's wardlet flag; the
			// held stack is changed in place.
			if (shouldResetWardCMD(player, held))
				resetCMD(held);
		}
	}

	@SubscribeEvent
	public static void onEntityInteract(PlayerInteractEvent.EntityInteract e) {
		if (e.getLevel().isClientSide())
			return;
		// Same check as the specific-interaction handler, applied to the general entity
		// interaction event as well.
		if (e.getTarget() instanceof ItemFrame frame) {
			if (!frame.getItem().isEmpty())
				return;

			Player player = e.getEntity();
			ItemStack held = e.getItemStack();
			if (shouldResetWardCMD(player, held))
				resetCMD(held);
		}
	}


	/// ------------------ ECHOING WARD CHECKER ------------------ ///
	@SubscribeEvent
	public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
		if (!(event.getEntity() instanceof Player player))
			return;

		EquipmentSlot slot = event.getSlot();
		ItemStack oldStack = event.getFrom();
		ItemStack newStack = event.getTo();

		if (slot == EquipmentSlot.OFFHAND) {
			// Example: the offhand goes from empty to the ward, so both values are true and the
			// two sounds play unless the suppress flag was armed.
			boolean wasNotHolding = oldStack.getItem() != AncientForgemasteryModItems.ECHOING_WARD.get();
			boolean isNowHolding = newStack.getItem() == AncientForgemasteryModItems.ECHOING_WARD.get();
			if (wasNotHolding && isNowHolding) {
				boolean suppress = player.getPersistentData().getBoolean(SUPPRESS_KEY);
				if (suppress) {
					// The flag is consumed on first use, so each arming silences only one equip.
					player.getPersistentData().remove(SUPPRESS_KEY);
				} else {
					player.level().playSound(null, player.blockPosition(), SoundEvents.ARMOR_EQUIP_IRON.value(), SoundSource.PLAYERS, 1.0F, 1.5F);
					player.level().playSound(null, player.blockPosition(), SoundEvents.SOUL_ESCAPE.value(), SoundSource.PLAYERS, 1.0F, 1.0F);
				}
			}
			// When the ward leaves the offhand, the armor modifier is removed only if it is
			// present, and only if the player has an armor attribute.
			if (oldStack.getItem() == AncientForgemasteryModItems.ECHOING_WARD.get() && newStack.getItem() != AncientForgemasteryModItems.ECHOING_WARD.get()) {
				AttributeInstance armorAttr = player.getAttribute(Attributes.ARMOR);
				if (armorAttr != null && armorAttr.getModifier(EW_ARMOR_MODIFIER_ID) != null) {
					armorAttr.removeModifier(EW_ARMOR_MODIFIER_ID);
				}
			}
		} else if (slot == EquipmentSlot.MAINHAND) {
			// 1) Cek apakah wardlet terpasang
			boolean hadWardlets = getEWOnWardlet(player);

			// Without an active wardlet nothing below runs, including the wardlet cleanup and the
			// cooldown.
			if (!hadWardlets)
				return;

			// 2) Hanya lanjut kalau NEW bukan ward aktif (ward tanpa tag / bukan ward)
			boolean newHasActiveTag = isActiveWard(newStack);
			// Moving onto another active ward also skips the wardlet cleanup and the cooldown.
			if (newHasActiveTag)
				return;

			// Example: flag on, old stack an active ward with model value 3, new stack a sword;
			// the old ward qualifies and the code looks for where it went.
			if (shouldResetWardCMD(hadWardlets, oldStack)) {
				AbstractContainerMenu menu = player.containerMenu;

				if (menu != null) {
					ItemStack carried = menu.getCarried();

					// A ward held on the cursor sits in the menu's carried stack; it must match
					// the old stack's item and custom data and still qualify before it is reset
					// and sent to the client.
					if (isOurWard(carried) && stacksEqualIgnoringCMD(carried, oldStack) && shouldResetWardCMD(hadWardlets, carried)) {
						resetCMD(carried);
						menu.setCarried(carried);
						menu.broadcastChanges();
					} else if (menu != player.inventoryMenu) {
						// The player's own inventory menu is never searched; only an open external
						// container is, and only its first matching slot is reset.
						boolean found = tryResetOneMatchingContainerSlot(menu, player, oldStack, hadWardlets);
						if (!found) {
							// If no slot matched yet, the search runs once more on the next server
							// tick. The container is read again there, because the player may have
							// closed or changed it.
							MinecraftServer server = player.level().getServer();
							if (server != null) {
								AncientForgemasteryMod.queueServerWork(1, () -> {
									AbstractContainerMenu m = player.containerMenu;
									if (m != null && m != player.inventoryMenu) {
										tryResetOneMatchingContainerSlot(m, player, oldStack, hadWardlets);
									}
								});
							}
						}
					}
				}
			}

			// Wardlet cleanup and cooldown run on the server side whether or not a ward was found
			// and reset.
			if (!player.level().isClientSide()) {
				// The wardlet is found through the UUID stored on the old stack, and must be alive
				// and owned by this player.
				WardletEntity wardlet = findStoredWardlet(player, oldStack);
				if (wardlet != null && wardlet.level() instanceof ServerLevel wardLevel) {
					// A command source placed at the wardlet with permission level 4 makes the
					// particle command's relative coordinates resolve around the wardlet.
					CommandSourceStack src = new CommandSourceStack(CommandSource.NULL, wardlet.position(), wardlet.getRotationVector(), wardLevel, 4, wardlet.getName().getString(), wardlet.getDisplayName(), wardLevel.getServer(), wardlet);
					wardLevel.getServer().getCommands().performPrefixedCommand(src, "particle dust_color_transition{from_color:[0.16,0.87,0.92],to_color:[0.01,0.25,0.31],scale:1} ~ ~0.3 ~ 0.3 0.2 0.3 0.5 20");
					wardLevel.playSound(null, BlockPos.containing(wardlet.getX(), wardlet.getY(), wardlet.getZ()), SoundEvents.SOUL_ESCAPE.value(), SoundSource.NEUTRAL, 1, 1);
					wardlet.discard();
					wardlet.setHealth(0.0F);
				}

				// Clearing the flag ends the wardlet state for later main-hand changes and marks
				// it for sync; the ward item then gets a cooldown of EW_COOLDOWN rounded to whole
				// ticks.
				AncientForgemasteryModVariables.PlayerVariables syncVars = player.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
				syncVars.EW_ON_WARDLET = false;
				syncVars.markSyncDirty();
				player.getCooldowns().addCooldown(AncientForgemasteryModItems.ECHOING_WARD.get(), Math.toIntExact(Math.round(syncVars.EW_COOLDOWN)));
			}
		}
	}

	private static boolean getEWOnWardlet(Player player) {
		return player.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).EW_ON_WARDLET;
	}

	@org.jetbrains.annotations.Nullable
	private static WardletEntity findStoredWardlet(Player player, ItemStack wardStack) {
		UUID wardletUuid = readUuidStringTag(wardStack, TAG_WARDLET_UUID);
		// No stored UUID, or no server, means no search.
		if (wardletUuid == null || player.getServer() == null) {
			return null;
		}

		UUID playerUuid = player.getUUID();
		// Every server level is checked, so a loaded wardlet in another dimension is still found.
		for (ServerLevel level : player.getServer().getAllLevels()) {
			Entity found = level.getEntity(wardletUuid);
			if (found instanceof WardletEntity wardlet && wardlet.isAlive() && isWardletOwnedBy(wardlet, playerUuid)) {
				return wardlet;
			}
		}
		return null;
	}

	@org.jetbrains.annotations.Nullable
	private static UUID readUuidStringTag(ItemStack stack, String key) {
		// Yields null for an empty stack, a missing or empty value, or a string that is not a
		// valid UUID, so callers never see a parse exception.
		if (stack.isEmpty()) return null;
		CompoundTag tag = getCustomTag(stack);
		if (!tag.contains(key)) return null;
		String raw = tag.getString(key);
		if (raw.isEmpty()) return null;
		try {
			return UUID.fromString(raw);
		} catch (IllegalArgumentException ignored) {
			return null;
		}
	}

	private static boolean isWardletOwnedBy(WardletEntity wardlet, UUID playerUuid) {
		// Ownership is the player's UUID stored as a string in the wardlet's persistent data; a
		// missing or malformed value counts as not owned.
		String ownerTag = wardlet.getPersistentData().getString("af:wardian");
		if (ownerTag.isEmpty()) return false;
		try {
			return playerUuid.equals(UUID.fromString(ownerTag));
		} catch (IllegalArgumentException ignored) {
			return false;
		}
	}

	private static boolean isOurWard(ItemStack s) {
		return !s.isEmpty() && s.getItem() == AncientForgemasteryModItems.ECHOING_WARD.get();
	}

	/**
	 * Active means the ward item with the active flag true; a stack without custom data reads as
	 * inactive.
	 */
	private static boolean isActiveWard(ItemStack s) {
		if (!isOurWard(s))
			return false;

		CompoundTag tag = getCustomTag(s);
		return tag.getBoolean(TAG_ACTIVE);
	}

	private static boolean shouldResetWardCMD(Player player, ItemStack s) {
		return shouldResetWardCMD(getEWOnWardlet(player), s);
	}

	/**
	 * Checks run in order: wardlet flag on (this overload), active ward, then nonzero model value;
	 * the one-argument form skips the flag check.
	 */
	private static boolean shouldResetWardCMD(boolean ewOnWardlet, ItemStack s) {
		if (!ewOnWardlet)
			return false;
		return shouldResetWardCMD(s);
	}

	private static boolean shouldResetWardCMD(ItemStack s) {
		if (!isActiveWard(s))
			return false;
		// Model value 0 is the reset state, so an already reset ward is left alone.
		return readCMD(s) != 0;
	}

	private static int readCMD(ItemStack s) {
		if (s.isEmpty())
			return 0;
		// Missing model data reads as 0, the same as already reset.
		CustomModelData cmd = s.get(DataComponents.CUSTOM_MODEL_DATA);
		return cmd != null ? cmd.value() : 0;
	}

	private static void resetCMD(ItemStack s) {
		if (s.isEmpty())
			return;
		// Sets the model data in place on the given stack; callers write the stack back to its
		// holder afterwards.
		s.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
	}

	/** Cari & reset 1 slot container yang cocok persis dgn `from` (hindari inventory pemain). */
	private static boolean tryResetOneMatchingContainerSlot(AbstractContainerMenu menu, Player player, ItemStack from, boolean ewOnWardlet) {
		// Slots backed by the player's inventory are skipped; the loop returns after the first
		// slot it resets, and false means no slot qualified.
		for (Slot slot : menu.slots) {
			if (slot.container == player.getInventory())
				continue; // jangan sentuh inventory pemain

			ItemStack s = slot.getItem();
			if (s.isEmpty())
				continue;
			if (!isOurWard(s))
				continue;
			if (!stacksEqualIgnoringCMD(s, from))
				continue; // harus sama identitas

			if (shouldResetWardCMD(ewOnWardlet, s)) {
				resetCMD(s);
				// Writing the stack back through the slot and broadcasting pushes the change to
				// the container and the client.
				slot.set(s);
				menu.broadcastChanges();
				return true; // stop di 1 slot
			}
		}
		return false;
	}

	/**
	 * Same item and equal custom data count as the same ward; model data is a separate component
	 * and count is never compared, and an empty stack on either side gives false.
	 */
	private static boolean stacksEqualIgnoringCMD(ItemStack a, ItemStack b) {
		if (a.isEmpty() || b.isEmpty())
			return false;
		if (a.getItem() != b.getItem())
			return false;

		CompoundTag ca = getCustomTag(a);
		CompoundTag cb = getCustomTag(b);
		return ca.equals(cb);
	}
}
