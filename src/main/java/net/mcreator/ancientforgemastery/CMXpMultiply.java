/*
 * On the server, lets a collector medallion held in the main hand or offhand take part of each
 * experience orb a player picks up. The medallion's level in custom data sets its storage limit
 * and a multiplier, and its stored amount decides how much room is left. The raw amount taken is
 * the smallest one that fills the remaining room at that multiplier, capped by the orb's value,
 * and it is passed to CMBonusProcedure. The orb is then lowered by that amount for the normal
 * pickup, and its old value is restored through queued server work.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.procedures.CMBonusProcedure;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class CMXpMultiply {

	/**
	 * Storage limits by af:lvl: levels 0 and 1 share this one, level 2 uses the next, and any
	 * level above 2 uses the last.
	 */
	private static final int STORAGE_LIMIT_UP_TO_LVL_1 = 1430;
	private static final int STORAGE_LIMIT_LVL_2 = 4070;
	private static final int STORAGE_LIMIT_LVL_3_PLUS = 8690;

	/**
	 * Highest priority, so the orb value is lowered before other pickup listeners read it.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onXpPickup(PlayerXpEvent.PickupXp event) {
		Player player = event.getEntity();
		if (player.level().isClientSide())
			return;

		ItemStack collecting = findCollectingMedallion(player);
		if (collecting.isEmpty())
			return;

		var orb = event.getOrb();
		int orbValue = orb.getValue();
		if (orbValue <= 0)
			return;

		CompoundTag tag = getCustomDataTag(collecting);
		// The level is stored as a double and truncated; a missing key counts as level 0.
		int lvl = tag.contains("af:lvl") ? (int) tag.getDouble("af:lvl") : 0;

		int storageLimit = getStorageLimit(lvl);
		int stored = tag.contains("af:xpStored") ? (int) tag.getDouble("af:xpStored") : 0;
		int remainingCapacity = storageLimit - stored;
		if (remainingCapacity <= 0)
			return;

		int multiplier = getOrbMultiplier(lvl);

		// Ceiling division, so raw times multiplier reaches the remaining room; for example, 5
		// left at multiplier 2 gives (5 + 1) / 2 = 3, because 3 × 2 = 6 covers 5.
		int maxRawXpToCollect = (remainingCapacity + multiplier - 1) / multiplier;

		// An orb worth 10 with 3 allowed gives 3; an orb worth 2 gives 2.
		int rawXpToCollect = Math.min(orbValue, maxRawXpToCollect);
		if (rawXpToCollect <= 0)
			return;

		CMBonusProcedure.execute(player.level(), player, collecting, rawXpToCollect);

		// Only the part the medallion took is removed from the orb. The rest stays on the orb for
		// the normal pickup, and an orb merged from several keeps its whole value for the next ones.
		orb.value = orbValue - rawXpToCollect;
		AncientForgemasteryMod.queueServerWork(1, () -> orb.value = orbValue);
	}

	/**
	 * The main hand wins when both hands qualify; the offhand is tried only if the main-hand stack
	 * cannot collect.
	 */
	private static ItemStack findCollectingMedallion(Player player) {
		ItemStack main = player.getMainHandItem();
		if (canCollect(main))
			return main;

		ItemStack off = player.getOffhandItem();
		if (canCollect(off))
			return off;

		return ItemStack.EMPTY;
	}

	/**
	 * A medallion that is already full does not qualify, so a full one in the main hand lets an
	 * offhand medallion collect instead.
	 */
	private static boolean canCollect(ItemStack stack) {
		if (stack.isEmpty() || stack.getItem() != AncientForgemasteryModItems.COLLECTOR_MEDALLION.get())
			return false;

		CompoundTag tag = getCustomDataTag(stack);
		int lvl = tag.contains("af:lvl") ? (int) tag.getDouble("af:lvl") : 0;
		int stored = tag.contains("af:xpStored") ? (int) tag.getDouble("af:xpStored") : 0;

		return stored < getStorageLimit(lvl);
	}

	private static CompoundTag getCustomDataTag(ItemStack stack) {
		// copyTag returns a copy, so reading the tag never alters the stack.
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	private static int getStorageLimit(int lvl) {
		return lvl <= 1 ? STORAGE_LIMIT_UP_TO_LVL_1 : lvl == 2 ? STORAGE_LIMIT_LVL_2 : STORAGE_LIMIT_LVL_3_PLUS;
	}

	private static int getOrbMultiplier(int lvl) {
		// Multipliers follow the same level bands as the storage limits: 2, 3, then 4.
		return lvl <= 1 ? 2 : lvl == 2 ? 3 : 4;
	}
}
