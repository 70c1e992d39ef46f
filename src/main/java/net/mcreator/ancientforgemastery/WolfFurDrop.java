package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Wolf Fur drop timing:
 * - After an adult wolf has been in water/rain and is then dry, grounded and out of the rain,
 *   a short pending window is armed a moment later.
 * - Inside that window the drop is rolled, then a randomized 5..10 minute cooldown starts.
 * - While actively in rain/water, the wet tracker is reset to its maximum and any pending window is cleared.
 */
@EventBusSubscriber(modid = "ancient_forgemastery")
public final class WolfFurDrop {

	// -----------------------------
	// Config knobs (tune to taste)
	// -----------------------------

	/** Only run every 10 ticks to reduce overhead. */
	private static final int THROTTLE_TICKS = 10;

	// Drop chance (Wolf Fur drop), rolled at confirm time
	private static final float DROP_CHANCE = 1.0f;

	// ---- Wet/dry tracking ----
	// When dry, counts DOWN. When wet, we force-reset to this value.
	private static final int RECENTLY_WET_LEN = 100;

	// ---- Pending drop window ----
	// 20 ticks = 1.0s, 40 ticks = 2.0s, etc.
	private static final int PENDING_DELAY_MIN = 20; // 1s
	/**
	 * Example: armed at game time 1000, the window runs 1020..1030 with the end inclusive. Checks
	 * every 10 ticks land at 1020 and 1030, giving two chances to confirm.
	 */
	private static final int PENDING_WINDOW_SPAN = 10; // 0.5s

	// ---- Cooldowns (in ticks) ----
	// 20 ticks = 1 second -> 300 secs = 6000 ticks, 600 secs = 12000 ticks
	private static final int COOLDOWN_MIN = 300 * 20; // 5 minutes
	/**
	 * nextInt(6001) yields 0..6000, so the cooldown is 6000..12000 ticks inclusive.
	 */
	private static final int COOLDOWN_MAX = 600 * 20; // 10 minutes

	// -----------------------------
	// NBT keys
	// -----------------------------
	private static final String TAG_RECENTLY_WET = "af_recentlyWetTicks";

	/** Set after a drop (and during cooldown); cleared when the wolf gets wet again. */
	private static final String TAG_WET_CYCLE_USED = "af_wetCycleUsed";

	/** Per-wolf cooldown for fur drops (stored as future game time). */
	private static final String TAG_NEXT_ALLOWED_TIME = "af_nextShakeAllowedGameTime";

	/** Pending drop window. */
	private static final String TAG_PENDING_START_TIME = "af_pendingWindowStartGameTime";
	private static final String TAG_PENDING_END_TIME   = "af_pendingWindowEndGameTime";

	private WolfFurDrop() {}

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		Entity entity = event.getEntity();
		if (!(entity instanceof Wolf wolf)) return;
		if (!(wolf.level() instanceof ServerLevel level)) return;
		if (!wolf.isAlive() || wolf.isRemoved()) return;

		// Only adults can drop fur
		if (wolf.isBaby()) return;

		// Throttle: only act every N ticks based on the wolf's own tick count
		if ((wolf.tickCount % THROTTLE_TICKS) != 0) return;

		CompoundTag data = wolf.getPersistentData();
		long now = level.getGameTime();

		// A missing key reads as 0, so a wolf with no data has no cooldown.
		long nextAllowed = data.getLong(TAG_NEXT_ALLOWED_TIME);
		boolean cooldownActive = now < nextAllowed;

		// While cooldown is active, we do NOT track wet/dry (no scheduling/rolling).
		if (cooldownActive) {
			clearPending(data);
			// Zeroing the counter and marking the cycle used means water touched during cooldown
			// gives no drop afterwards. The wolf must get wet again after cooldown, which clears
			// the used flag.
			if (data.getInt(TAG_RECENTLY_WET) != 0) data.putInt(TAG_RECENTLY_WET, 0);
			if (!data.getBoolean(TAG_WET_CYCLE_USED)) data.putBoolean(TAG_WET_CYCLE_USED, true);
			return;
		}

		boolean inWaterRainBubble = wolf.isInWaterRainOrBubble();

		// Rain check at head height
		BlockPos headPos = BlockPos.containing(wolf.getX(), wolf.getEyeY(), wolf.getZ());
		boolean rainingAtHead = level.isRainingAt(headPos);

		boolean onGround = wolf.onGround();

		// Load current state
		int oldRecentlyWet = data.getInt(TAG_RECENTLY_WET);
		boolean oldWetCycleUsed = data.getBoolean(TAG_WET_CYCLE_USED);

		int recentlyWet = oldRecentlyWet;
		boolean wetCycleUsed = oldWetCycleUsed;

		// Wet-tracking: recentlyWet decays only while dry; resets to max while wet
		if (inWaterRainBubble) {
			recentlyWet = RECENTLY_WET_LEN;
			wetCycleUsed = false;
			clearPending(data);
		} else if (recentlyWet > 0) {
			// Each check subtracts 10, so 100 gives ten dry checks, about 100 ticks. Arming is
			// only possible while the count is above 0, so a wolf that stays airborne or under
			// rain that long loses this cycle.
			recentlyWet = Math.max(0, recentlyWet - THROTTLE_TICKS);
		}

		// ---- Pending window logic ----
		long pendingStart = data.getLong(TAG_PENDING_START_TIME);
		long pendingEnd   = data.getLong(TAG_PENDING_END_TIME);
		// A start of 0 means no window. Armed starts are now + 20, so they are always above 0.
		boolean hasPending = pendingStart > 0L;

		// Prereqs to ARM a pending roll:
		// - dry
		// - was recently wet
		// - open air (no rain at head)
		// - wet cycle not used yet
		// - grounded
		// - not already pending
		boolean shouldArm = !inWaterRainBubble
				&& recentlyWet > 0
				&& !rainingAtHead
				&& !wetCycleUsed
				&& onGround
				&& !hasPending;

		if (shouldArm) {
			pendingStart = now + PENDING_DELAY_MIN;
			pendingEnd   = pendingStart + PENDING_WINDOW_SPAN; // window length
			data.putLong(TAG_PENDING_START_TIME, pendingStart);
			data.putLong(TAG_PENDING_END_TIME, pendingEnd);
			hasPending = true;
		}

		if (hasPending) {
			// Clear pending if we got wet again or the window has passed
			if (inWaterRainBubble || now > pendingEnd) {
				clearPending(data);
			} else if (now >= pendingStart) {
				// ONLY confirm after they’ve actually dried for a bit AND are grounded.
				boolean confirmOk = recentlyWet > 0 && !rainingAtHead && onGround;

				// If confirmation fails (not grounded, or rain at head), the window stays open and
				// is retried until it passes.
				if (confirmOk) {
					// Roll the drop chance ONLY at confirm time
					if (wolf.getRandom().nextFloat() < DROP_CHANCE) {
						Item item = AncientForgemasteryModItems.WOLF_FUR.get();
						if (item != null) {
							ItemStack stack = new ItemStack(item, 1);
							ItemEntity drop = new ItemEntity(level, wolf.getX(), wolf.getY() + 0.5D, wolf.getZ(), stack);
							drop.setDefaultPickUpDelay();
							level.addFreshEntity(drop);
						}
					}

					// Lock “wet->dry cycle” behavior and start randomized cooldown
					wetCycleUsed = true;
					// The guard keeps nextInt's bound positive if COOLDOWN_MAX is set below
					// COOLDOWN_MIN.
					int cd = COOLDOWN_MIN + (COOLDOWN_MAX > COOLDOWN_MIN ? wolf.getRandom().nextInt(COOLDOWN_MAX - COOLDOWN_MIN + 1) : 0);
					// Stored as an absolute game time in persistent data, so the cooldown carries
					// across reloads.
					data.putLong(TAG_NEXT_ALLOWED_TIME, now + cd);

					clearPending(data);
				}
			}
		}

		// Save state only if it changed (reduces NBT writes)
		if (recentlyWet != oldRecentlyWet) data.putInt(TAG_RECENTLY_WET, recentlyWet);
		if (wetCycleUsed != oldWetCycleUsed) data.putBoolean(TAG_WET_CYCLE_USED, wetCycleUsed);
	}

	private static void clearPending(CompoundTag data) {
		// Writes only when the value is non-zero, to avoid needless NBT writes.
		if (data.getLong(TAG_PENDING_START_TIME) != 0L) data.putLong(TAG_PENDING_START_TIME, 0L);
		if (data.getLong(TAG_PENDING_END_TIME) != 0L) data.putLong(TAG_PENDING_END_TIME, 0L);
	}
}
