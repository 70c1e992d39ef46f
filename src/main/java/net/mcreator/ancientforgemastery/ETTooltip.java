package net.mcreator.ancientforgemastery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Client-side tooltip preview for enchantment seals.
 *
 * The preview is shown when the hovered tome is the one held in the main hand
 * and the offhand holds a target item. It is placed below the "more info" line
 * of the tooltip when present.
 *
 * Seal behaviour:
 *   0 = move all enchants (skips Curses)
 *   1 = move best max-level enchant (weight/rarity rules, no Curses)
 *   2 = copy all enchants
 */
@EventBusSubscriber(modid = "ancient_forgemastery", value = Dist.CLIENT)
public class ETTooltip {

    /**
     * These keys must be spelled the same as in ETGrindstone and ETUnequip, which read and write
     * the same custom data.
     */
    private static final String TAG_TOME_FLAG = "af:enchantedTome";
    private static final String TAG_SEAL      = "af:seal";

    // Localized strings used as anchors for insertion position in the tooltip
    private static final String KEY_MORE_INFO   = "tooltip.ancient_forgemastery.add.more_info";
    private static final String KEY_SWITCH_MODE = "tooltip.ancient_forgemastery.add.switch_mode";

    // ===================== Events =====================

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onItemTooltip(ItemTooltipEvent e) {
        final ItemStack hovered = e.getItemStack();
        final Player player = e.getEntity();
        // Without a player there are no hands to compare, so nothing is added.
        if (player == null) return;

        // Player must be looking at our tome ...
        if (!isOurTome(hovered)) return;

        // ... and holding it in the main hand (so this exact tome is in focus).
        final ItemStack main = player.getMainHandItem();
        if (!isOurTome(main)) return;
        // Any stack equal in item and all components passes, not only the exact held instance.
        if (!ItemStack.isSameItemSameComponents(hovered, main)) return;

        // Already enchanted tome: no preview.
        if (isEnchantedTome(hovered)) return;

        // Only show the preview for placement-CMDs (4..6) and valid seals (0..2).
        int cmd = getCMD(hovered);
        // A tome without CustomModelData reads as 0 and never gets a preview.
        if (cmd != 4 && cmd != 5 && cmd != 6) return;

        // An absent seal key reads as 0, so a tome without a seal previews as seal 0.
        int seal = getSeal(hovered);
        if (seal < 0 || seal > 2) return;

        // ---- OFFHAND: must actually hold a placement target ----
        ItemStack target = player.getOffhandItem();
        if (target.isEmpty()) return;

        // ---- Build preview enchantment list based on seal ----
        List<Map.Entry<Holder<Enchantment>, Integer>> preview = switch (seal) {
            case 0 -> buildSeal0Preview(target);
            case 1 -> buildSeal1Preview(target);
            case 2 -> buildSeal2Preview(target);
            default -> List.of();
        };
        if (preview.isEmpty()) return;

        // Render preview lines in dark gray.
        List<Component> previewLines = buildPreviewTooltipLines(preview, e);
        if (previewLines.isEmpty()) return;

        // Leading blank line for visual separation from the lines above.
        previewLines.add(0, Component.empty());

        final List<Component> tooltip = e.getToolTip();
        // Inserting at the returned index shifts the later lines down and keeps them.
        tooltip.addAll(getPreviewInsertIndex(tooltip), previewLines);
    }

    // ===================== Checks & Helpers =====================

    private static boolean isOurTome(ItemStack s) {
        return !s.isEmpty() && s.getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get();
    }

    private static boolean isEnchantedTome(ItemStack stack) {
        var cd = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // An absent flag reads as false, so a tome without custom data counts as not enchanted.
        return cd.copyTag().getBoolean(TAG_TOME_FLAG);
    }

    private static int getSeal(ItemStack stack) {
        var cd = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        return cd.copyTag().getInt(TAG_SEAL);
    }

    private static int getCMD(ItemStack stack) {
        CustomModelData cmd = stack.get(DataComponents.CUSTOM_MODEL_DATA);
        return cmd == null ? 0 : cmd.value();
    }

    private static ItemEnchantments getEnchs(ItemStack s) {
        // Enchanted books keep their enchantments in STORED_ENCHANTMENTS, not ENCHANTMENTS.
        if (s.is(Items.ENCHANTED_BOOK)) {
            return s.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
        }
        return s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    /**
     * Find the insertion index for the preview block, in the priority:
     *   1. Right after the "more info" line.
     *   2. Fallback: right after the "switch mode" line.
     *   3. Last fallback: at position 3 (or the end of a shorter tooltip).
     */
    private static int getPreviewInsertIndex(List<Component> tooltip) {
        // The anchors are matched on localized text, so changing these translations moves the
        // preview.
        int idx = indexAfterLocalizedFragment(tooltip,
                Component.translatable(KEY_MORE_INFO).getString());
        if (idx >= 0) return idx;

        idx = indexAfterLocalizedFragment(tooltip,
                Component.translatable(KEY_SWITCH_MODE).getString());
        if (idx >= 0) return idx;

        // Capped so a tooltip with fewer than 3 lines gets the preview at its end; a 2-line
        // tooltip inserts at 2.
        return Math.min(3, tooltip.size());
    }

    private static int indexAfterLocalizedFragment(List<Component> list, String localizedFragment) {
        // An empty fragment is contained in every line and would match the first one, so it counts
        // as not found.
        if (localizedFragment == null || localizedFragment.isEmpty()) return -1;
        for (int i = 0; i < list.size(); i++) {
            String line = list.get(i).getString();
            // The first matching line wins; the preview goes directly after it.
            if (line != null && line.contains(localizedFragment)) return i + 1;
        }
        return -1;
    }

    /**
     * Render a preview enchantment list as Components by asking the engine's
     * built-in {@link ItemEnchantments#addToTooltip} rendering, then re-coloring
     * the resulting lines in dark gray.
     */
    private static List<Component> buildPreviewTooltipLines(
            List<Map.Entry<Holder<Enchantment>, Integer>> preview,
            ItemTooltipEvent e
    ) {
        // Setting the same enchantment twice keeps the last level; null entries and levels of 0 or
        // below are dropped.
        ItemEnchantments.Mutable mut = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        for (var entry : preview) {
            Holder<Enchantment> holder = entry.getKey();
            Integer lvl = entry.getValue();
            if (holder == null || lvl == null || lvl <= 0) continue;
            mut.set(holder, lvl);
        }

        // withTooltip(true) makes addToTooltip emit lines for these enchantments.
        ItemEnchantments previewEnchs = mut.toImmutable().withTooltip(true);

        List<Component> generated = new ArrayList<>();
        previewEnchs.addToTooltip(e.getContext(), generated::add, e.getFlags());

        // Re-render in dark gray, regardless of the wrapped enchant's natural color.
        List<Component> recolored = new ArrayList<>();
        for (Component c : generated) {
            // copy() yields a mutable component, so the restyle leaves the generated line
            // untouched.
            recolored.add(c.copy().withStyle(ChatFormatting.DARK_GRAY));
        }
        return recolored;
    }

    // ===================== Preview builders (per seal) =====================

    /** Seal 0: Move ALL enchantments to the preview List (skips Curses). */
    private static List<Map.Entry<Holder<Enchantment>, Integer>> buildSeal0Preview(ItemStack target) {
        ItemEnchantments targetEnchs = getEnchs(target);
        if (targetEnchs.isEmpty()) return List.of();

        List<Map.Entry<Holder<Enchantment>, Integer>> out = new ArrayList<>();
        for (var e : targetEnchs.entrySet()) {
            Holder<Enchantment> h = e.getKey();
            // Curses stay on the target and are not listed.
            if (h.is(EnchantmentTags.CURSE)) continue;
            out.add(Map.entry(h, e.getIntValue()));
        }
        return out;
    }

    /** Seal 1: Move ONE enchantment (best max-level pick by rarity score). */
    private static List<Map.Entry<Holder<Enchantment>, Integer>> buildSeal1Preview(ItemStack target) {
        ItemEnchantments srcEnchs = getEnchs(target);
        if (srcEnchs.isEmpty()) return List.of();

        Holder<Enchantment> pickH = null;
        int pickLevel = 0;
        // Starts below the lowest possible score of 1, so the first eligible enchantment is always
        // picked.
        int pickScore = -1;
        int pickMax   = 0;
        String pickId = "";

        for (var e : srcEnchs.entrySet()) {
            Holder<Enchantment> h = e.getKey();
            Enchantment ench = h.value();
            int level = e.getIntValue();
            int maxLevel = ench.getMaxLevel();

            if (h.is(EnchantmentTags.CURSE)) continue;      // Seal-1 never moves Curses
            // Only enchantments with max level 2 or more that sit at that max level can be picked.
            if (maxLevel <= 1) continue;                    // Skip single-level Enchants
            if (level != maxLevel) continue;                // nur Max-Level bewegen

            int w = weight(ench);
            // Weight 1 scores 8, weight 2 scores 4, weights 3 to 5 score 2, anything higher scores
            // 1; a treasure enchantment of weight 1 scores 16.
            int rarityScore = (w <= 1) ? 8 : (w <= 2) ? 4 : (w <= 5) ? 2 : 1;
            if (h.is(EnchantmentTags.TREASURE)) rarityScore *= 2;

            // Holders without a registry key get "", which sorts first on ties.
            String id = h.unwrapKey().map(k -> k.location().toString()).orElse("");

            boolean better = false;
            // Ties go to the higher max level, then to the smaller id, so the pick does not depend
            // on map iteration order.
            if (rarityScore > pickScore) better = true;
            else if (rarityScore == pickScore) {
                if (maxLevel > pickMax) better = true;
                else if (maxLevel == pickMax && id.compareTo(pickId) < 0) better = true;
            }

            if (better) {
                pickH = h; pickLevel = level;
                pickScore = rarityScore; pickMax = maxLevel; pickId = id;
            }
        }

        if (pickH == null) return List.of();
        return List.of(Map.entry(pickH, pickLevel));
    }

    /** Seal 2: Copy ALL enchantments to the preview List. */
    private static List<Map.Entry<Holder<Enchantment>, Integer>> buildSeal2Preview(ItemStack target) {
        ItemEnchantments src = getEnchs(target);
        if (src.isEmpty()) return List.of();

        List<Map.Entry<Holder<Enchantment>, Integer>> out = new ArrayList<>();
        for (var e : src.entrySet()) {
            // Unlike seal 0, curses are included.
            out.add(Map.entry(e.getKey(), e.getIntValue()));
        }
        return out;
    }

    private static int weight(Enchantment ench) {
        try {
            return ench.definition().weight();
        } catch (Throwable ignored) {
            // The fallback weight of 10 gives the lowest rarity score of 1.
            return 10;
        }
    }
}
