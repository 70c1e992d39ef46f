/*
 * Adds anvil recipes where a flagged enchanting tome in the right slot changes the left item's
 * enchantments, with its seal choosing the mode. The update handler builds a preview: transfer or
 * duplication merges the tome's enchantments in a vanilla-like way, and amplification raises one
 * maxed enchantment by a level. The XP cost comes from the tome's stored amethyst cost, plus one
 * for a rename, and the item gets a vanilla-like repair cost. When the result is taken, the repair
 * handler awards the advancement for that seal and returns a stripped copy of the tome, to the
 * empty right slot if possible, otherwise to the inventory, else dropped.
 */
package net.mcreator.ancientforgemastery;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.player.AnvilRepairEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class ETAnvil {

	// CustomData keys
	private static final String TAG_TOME_FLAG = "af:enchantedTome"; // boolean
	private static final String TAG_AMETHYST_COST = "af:amethystCost"; // int
	private static final String TAG_LEGACY_ENCH_LIST = "af:ench_list"; // removed when the tome is cleaned
	/**
	 * Seal 0 transfers, 1 amplifies and 2 duplicates; any other value yields no output, since
	 * neither valid nor changed is set.
	 */
	private static final String TAG_SEAL = "af:seal"; // int 0..2
	private static final String TAG_LVL = "af:lvl";

	/**
	 * Null, empty or stacks without the component give 0.
	 */
	private static int getRepairCost(ItemStack stack) {
		if (stack == null || stack.isEmpty())
			return 0;
		return stack.getOrDefault(DataComponents.REPAIR_COST, 0);
	}

	private static void setRepairCost(ItemStack stack, int cost) {
		if (stack == null || stack.isEmpty())
			return;
		// Negative costs are clamped to 0.
		stack.set(DataComponents.REPAIR_COST, Math.max(0, cost));
	}

	private static boolean hasCustomName(ItemStack stack) {
		return stack != null && !stack.isEmpty() && stack.has(DataComponents.CUSTOM_NAME);
	}

	private static Component getCustomName(ItemStack stack) {
		return stack.get(DataComponents.CUSTOM_NAME);
	}

	private static void setCustomName(ItemStack stack, Component name) {
		stack.set(DataComponents.CUSTOM_NAME, name);
	}

	private static void clearCustomName(ItemStack stack) {
		stack.remove(DataComponents.CUSTOM_NAME);
	}

	/**
	 * CompoundTag getters return false or 0 for a missing key, so an untagged tome reads as
	 * unflagged, seal 0, cost 0.
	 */
	private static boolean getCD_Bool(ItemStack s, String key) {
		return s.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(key);
	}

	private static int getCD_Int(ItemStack s, String key) {
		return s.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt(key);
	}

	private static void cdRemove(ItemStack s, String key) {
		// CustomData.update edits the stack's custom data component in place.
		CustomData.update(DataComponents.CUSTOM_DATA, s, tag -> tag.remove(key));
	}

	// Vanilla repair cost progression
	private static int nextRepairCostVanillaLike(ItemStack left, ItemStack right) {
		// For example, left 3 and right 0 give 3 × 2 + 1 = 7; both 0 give 1.
		int l = getRepairCost(left);
		int r = getRepairCost(right);
		int m = Math.max(l, r);
		return m > 0 ? m * 2 + 1 : 1;
	}

	// ======== BOOK TYPES ========
	private static boolean isStoredBook(ItemStack s) {
		return s.is(Items.ENCHANTED_BOOK);
	} // livre enchanté

	private static boolean isPlainBook(ItemStack s) {
		return s.is(Items.BOOK);
	} // nu

	// ======== ENCH MAPS  ========
	private static ItemEnchantments getItemEnchantsComponent(ItemStack stack) {
		return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
	}

	private static ItemEnchantments getBookEnchantsComponent(ItemStack stack) {
		return stack.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
	}

	/**
	 * outputIsBook picks stored enchantments over the regular component; the LinkedHashMap keeps
	 * the component's order, which sets which enchantment amplification picks first.
	 */
	private static LinkedHashMap<Holder<Enchantment>, Integer> readEnchants(ItemStack stack, boolean outputIsBook) {
		LinkedHashMap<Holder<Enchantment>, Integer> map = new LinkedHashMap<>();
		ItemEnchantments ench = outputIsBook ? getBookEnchantsComponent(stack) : getItemEnchantsComponent(stack);
		for (Object2IntMap.Entry<Holder<Enchantment>> e : ench.entrySet()) {
			map.put(e.getKey(), e.getIntValue());
		}
		return map;
	}

	private static void writeEnchants(ItemStack stack, boolean outputIsBook, LinkedHashMap<Holder<Enchantment>, Integer> map) {
		// Rebuilt from EMPTY, so the written component holds exactly the map's entries.
		ItemEnchantments.Mutable mut = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		for (Entry<Holder<Enchantment>, Integer> e : map.entrySet()) {
			mut.set(e.getKey(), e.getValue());
		}
		if (outputIsBook) {
			stack.set(DataComponents.STORED_ENCHANTMENTS, mut.toImmutable());
		} else {
			stack.set(DataComponents.ENCHANTMENTS, mut.toImmutable());
		}
	}

	// Compatibilité
	private static boolean isCompatibleWithMap(Map<Holder<Enchantment>, Integer> map, Holder<Enchantment> cand) {
		return EnchantmentHelper.isEnchantmentCompatible(map.keySet(), cand);
	}

	// Vanilla-like pour 1 enchantement
	private static int applyEnchVanillaStyle(LinkedHashMap<Holder<Enchantment>, Integer> outMap, boolean outputIsBook, ItemStack out, Holder<Enchantment> enchH, int lvlFromTome,
			boolean allowOvercapFromTome) {
		Enchantment ench = enchH.value();

		boolean applicable;
		// An enchantment already on the output always applies; a real item also needs canEnchant,
		// while book outputs need only compatibility with the existing enchantments.
		if (outMap.containsKey(enchH)) {
			applicable = true;
		} else if (!outputIsBook && !out.is(Items.BOOK)) {
			applicable = ench.canEnchant(out) && isCompatibleWithMap(outMap, enchH);
		} else {
			applicable = isCompatibleWithMap(outMap, enchH);
		}
		if (!applicable)
			return 0;

		int prev = outMap.getOrDefault(enchH, 0);
		int max = ench.getMaxLevel();

		boolean tomeIsOver = allowOvercapFromTome && lvlFromTome > max;
		int candidate;

		// Equal levels below the max merge one higher, otherwise the higher level wins; with max
		// 4, prev 2 plus tome 2 gives 3, and prev 2 plus tome 3 gives 3.
		if (prev > 0) {
			if (lvlFromTome == prev && prev < max) {
				candidate = prev + 1;
			} else {
				candidate = Math.max(prev, lvlFromTome);
			}
		} else {
			candidate = lvlFromTome;
		}

		// The max caps the result unless the tome is already over it, and a prev already above max
		// is left unclamped; with max 5, tome 7 gives 7, and prev 6 with tome 3 stays 6 and
		// returns 1.
		if (!tomeIsOver) {
			if (prev <= max)
				candidate = Math.min(candidate, max);
		}

		if (candidate != prev) {
			outMap.put(enchH, candidate);
			return 2;
		}
		return 1;
	}

	// ======== ADVANCEMENTS  ========
	private static void awardAdvancementOnce(ServerPlayer sp, String path) {
		if (sp == null || sp.server == null)
			return;
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", path);
		AdvancementHolder holder = sp.server.getAdvancements().get(id);
		if (holder == null)
			return;

		var prog = sp.getAdvancements().getOrStartProgress(holder);
		if (prog.isDone())
			return;
		for (String crit : prog.getRemainingCriteria()) {
			sp.getAdvancements().award(holder, crit);
		}
	}

	// ======== AnvilUpdate ========
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void ET_AnvilDisplay(AnvilUpdateEvent e) {
		ItemStack left = e.getLeft();
		ItemStack right = e.getRight();
		if (left.isEmpty() || right.isEmpty())
			return;
		if (right.getItem() != AncientForgemasteryModItems.ENCHANTING_TOME.get())
			return;
		if (left.getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get())
			return;
		// Only tomes carrying the enchanted-tome flag give a result, and a tome on the left never
		// does.
		if (!getCD_Bool(right, TAG_TOME_FLAG))
			return;

		int seal = getCD_Int(right, TAG_SEAL);
		int storedCost = getCD_Int(right, TAG_AMETHYST_COST);
		// A missing or non-positive stored cost gives no output.
		if (storedCost <= 0)
			return;

		// The tome keeps its enchantments in the regular component, not as stored enchantments.
		LinkedHashMap<Holder<Enchantment>, Integer> tomeMap = readEnchants(right, false);
		if (tomeMap.isEmpty())
			return;

		// Work happens on a copy, so the left input stays unchanged until the result is taken.
		ItemStack out = left.copy();
		// Only an enchanted book counts as a book output; a plain book keeps its enchantments in
		// the regular component.
		boolean outputIsBook = isStoredBook(left);

		LinkedHashMap<Holder<Enchantment>, Integer> outMap = outputIsBook ? readEnchants(out, true) : readEnchants(out, false);

		boolean valid = false;
		boolean changed = false;

		// === TRANSFERT (seal == 0) ===
		if (seal == 0) {
			// Valid once any tome enchantment applies, changed once any level actually moves.
			for (Entry<Holder<Enchantment>, Integer> ent : tomeMap.entrySet()) {
				Holder<Enchantment> enchH = ent.getKey();
				int lvlFromTome = ent.getValue();
				int res = applyEnchVanillaStyle(outMap, outputIsBook, out, enchH, lvlFromTome, true);
				if (res > 0)
					valid = true;
				if (res == 2)
					changed = true;
			}
		}
		// === AMPLIFICATION (seal == 1) : +1 sur un tier max ===
		else if (seal == 1) {
			// Amplification is refused for a plain book.
			if (isPlainBook(left))
				return; // livre nu refusé

			// trouve un enchantement au niveau max, présent aussi sur le tome
			Holder<Enchantment> pick = null;
			int pickLevelLeft = 0;

			// Takes the first entry in outMap order that is at its max of at least 2, is also on
			// the tome and fits the item; for example, Sharpness V becomes VI whatever level the
			// tome has.
			for (Entry<Holder<Enchantment>, Integer> ent : outMap.entrySet()) {
				Holder<Enchantment> enchH = ent.getKey();
				Enchantment ench = enchH.value();
				int level = ent.getValue();
				int maxLevel = ench.getMaxLevel();
				if (maxLevel <= 1)
					continue; // pas amplifiable (lvl 2+ uniquement)
				if (level != maxLevel)
					continue; // uniquement au niveau max
				if (!tomeMap.containsKey(enchH))
					continue; // doit exister sur le tome
				if (!(isStoredBook(left) || ench.canEnchant(out)))
					continue;

				pick = enchH;
				pickLevelLeft = level;
				break;
			}
			if (pick != null) {
				outMap.put(pick, pickLevelLeft + 1);
				changed = true;
			}

			// valide si on a modifié qqch
			valid = changed;
		}
		// === DUPLICATION (seal == 2, vanilla-like) ===
		else if (seal == 2) {
			final boolean allowOvercapFromTome = true;
			// Applies the same merge as transfer, entry by entry.
			for (Entry<Holder<Enchantment>, Integer> ent : tomeMap.entrySet()) {
				Holder<Enchantment> enchH = ent.getKey();
				int lvlFromTome = ent.getValue();
				int res = applyEnchVanillaStyle(outMap, outputIsBook, out, enchH, lvlFromTome, allowOvercapFromTome);
				if (res > 0)
					valid = true;
				if (res == 2)
					changed = true;
			}
		}

		// With no enchantment that applies or no level that changes, no output is set.
		if (!valid || !changed)
			return;

		writeEnchants(out, outputIsBook, outMap);

		// ===== Rename =====
		String name = e.getName();
		// For example, a stored cost of 50 gives 39, and 39 + 1 with a rename gives 40.
		int xpBase = Math.min(storedCost, 39);
		int xp = xpBase;

		if (name != null) {
			String current = hasCustomName(left) ? getCustomName(left).getString() : "";
			// A rename needs a non-empty name that differs from the current one; an empty name
			// clears an existing custom name; either one adds one level.
			boolean wantsRename = !name.isEmpty() && !Objects.equals(name, current);
			boolean wantsClear = name.isEmpty() && hasCustomName(left);

			if (wantsRename) {
				setCustomName(out, Component.literal(name));
				xp = xpBase + 1;
			} else if (wantsClear) {
				clearCustomName(out);
				xp = xpBase + 1;
			}
		}

		// ===== Vanilla repair cost =====
		setRepairCost(out, nextRepairCostVanillaLike(left, right));

		e.setOutput(out);
		e.setCost(xp);
		// With a material cost of 0 the anvil empties the whole right slot on take, so the repair
		// handler gives a stripped tome back.
		e.setMaterialCost(0);
	}

	@SubscribeEvent
	public static void ET_AnvilMain(AnvilRepairEvent ar) {
		Player player = ar.getEntity();
		if (player == null)
			return;

		// The right stack is the tome as it was in the slot when the result was taken.
		ItemStack tome = ar.getRight();
		if (tome.isEmpty() || tome.getItem() != AncientForgemasteryModItems.ENCHANTING_TOME.get())
			return;
		if (!getCD_Bool(tome, TAG_TOME_FLAG))
			return;

		// Advancements (sceau appliqué)
		if (player instanceof ServerPlayer sp) {
			switch (getCD_Int(tome, TAG_SEAL)) {
			case 0 -> awardAdvancementOnce(sp, "enchanting_tome_transference");
			case 1 -> awardAdvancementOnce(sp, "enchanting_tome_amplification");
			case 2 -> awardAdvancementOnce(sp, "enchanting_tome_duplication");
			}
		}

		// A single stripped copy loses its enchantments, flag, cost and legacy list, and gets
		// model data 0; the seal and other custom data stay.
		ItemStack cleaned = tome.copy();
		cleaned.setCount(1);

		cleaned.set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
		cleaned.remove(DataComponents.STORED_ENCHANTMENTS);

		cdRemove(cleaned, TAG_TOME_FLAG);
		cdRemove(cleaned, TAG_AMETHYST_COST);
		cdRemove(cleaned, TAG_LEGACY_ENCH_LIST);
		cleaned.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));

		Level level = player.level();
		// Only the server returns the tome; the client stops after building the copy.
		if (level.isClientSide)
			return;

		// Queued on the server thread, so it runs after the take has finished and the right slot
		// is empty.
		level.getServer().execute(() -> {
			AbstractContainerMenu openMenu = player.containerMenu;
			if (openMenu instanceof AnvilMenu menu) {
				var slotRight = menu.getSlot(1);
				// An occupied right slot falls through to the inventory, and if that is full the
				// tome is dropped with no pickup delay.
				if (slotRight != null && !slotRight.hasItem()) {
					slotRight.set(cleaned);
					menu.broadcastChanges();
					return;
				}
			}
			boolean added = player.addItem(cleaned);
			if (!added) {
				var drop = player.drop(cleaned, false, false);
				if (drop != null)
					drop.setNoPickUpDelay();
			}
		});
	}
}
