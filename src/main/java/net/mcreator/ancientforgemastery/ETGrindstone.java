/*
 * Strips a tome back to its plain state at the grindstone. When either grindstone slot holds the
 * mod's tome with a non-empty vanilla enchantments component, the output becomes a single copy of
 * it. That copy has its enchantments emptied, its stored enchantments removed, three custom-data
 * keys deleted and its custom model data set to 0. The handler runs at lowest priority, so it acts
 * after any listeners of higher priority.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.GrindstoneEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class ETGrindstone {

    private static final String TAG_TOME_FLAG      = "af:enchantedTome";
    private static final String TAG_AMETHYST_COST  = "af:amethystCost";
    private static final String TAG_LEGACY_ENCH_LIST = "af:ench_list";

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onGrindstonePlace(GrindstoneEvent.OnPlaceItem e) {
        ItemStack top = e.getTopItem();
        ItemStack bot = e.getBottomItem();

        ItemStack tome = ItemStack.EMPTY;
        // The top slot is checked first, so if both slots hold tomes, the top one becomes the
        // output source.
        if (isOurTome(top)) tome = top;
        else if (isOurTome(bot)) tome = bot;
        else return;

        // Nur enchanted Tomes akzeptieren
        if (!isEnchantedViaComponents(tome)) return;

        // Output: ein sauberes Tome ItemStack
        ItemStack out = tome.copy();
        // The copy keeps the input's count, so it is forced to 1 and a stack of tomes yields one
        // plain tome.
        out.setCount(1);

        // 1) Enchantments entfernen
        out.set(DataComponents.ENCHANTMENTS, net.minecraft.world.item.enchantment.ItemEnchantments.EMPTY);
        // This also clears book-style stored enchantments, in case the copy carries that
        // component.
        out.remove(DataComponents.STORED_ENCHANTMENTS); // für Enchanted Books

        // 2) Tome-Schlüssel aus CustomData entfernen
        removeCustomKey(out, TAG_TOME_FLAG);
        removeCustomKey(out, TAG_AMETHYST_COST);
        // The legacy list key is removed alongside the current keys, so older tomes also come out
        // plain.
        removeCustomKey(out, TAG_LEGACY_ENCH_LIST);

        // 3) CustomModelData auf 0 setzen (Item soll im Normalzustand sein)
        out.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));

        e.setOutput(out);
    }

    // ---------------- Helpers ----------------

    private static boolean isOurTome(ItemStack s) {
        return !s.isEmpty() && s.getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get();
    }

    /**
     * Only the vanilla enchantments component decides this; a tome flagged in custom data but
     * holding no enchantments is left alone.
     */
    private static boolean isEnchantedViaComponents(ItemStack s) {
        // vanilla Enchantments-Komponente
        ItemEnchantments ench = s.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        return !ench.isEmpty();
    }

    private static void removeCustomKey(ItemStack stack, String key) {
        // The stack's custom data is rewritten with the key removed; a missing key leaves the tag
        // unchanged.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.remove(key));
    }
}
