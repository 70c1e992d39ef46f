package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * When an "off" Shield of Vindication leaves the main hand, is tossed, drops on death or goes into
 * an empty item frame, CMD 0 is rewritten to 1.
 */
@EventBusSubscriber(modid = "ancient_forgemastery")
public class SOVUnequip {

    /**
     * A true value at this key means the shield is off (see isSOVOff).
     */
    private static final String TAG_OFF = "af:sov_off";
    /**
     * Only stacks at CMD 0 are rewritten to 1. Every other CMD value is left as is.
     */
    private static final int MAINHAND_VISUAL_CMD = 0;
    private static final int COOLDOWN_VISUAL_CMD = 1;

    // =========================================================
    // Visual/state storage: CMD + CUSTOM_DATA tag
    // =========================================================
    private static CompoundTag getCustomTag(ItemStack stack) {
        CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
        return cd != null ? cd.copyTag() : new CompoundTag();
    }

    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        ItemEntity ent = event.getEntity();
        if (ent == null) return;

        ItemStack stack = ent.getItem();
        if (shouldNormalizeSOV(stack)) {
            normalizeCMD(stack);
            ent.setItem(stack);
        }
    }

    @SubscribeEvent
    public static void onPlayerDeathDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Player)) return;

        for (ItemEntity ent : event.getDrops()) {
            ItemStack stack = ent.getItem();
            if (shouldNormalizeSOV(stack)) {
                normalizeCMD(stack);
                ent.setItem(stack);
            }
        }
    }

    // If an OFF SOV is placed into an empty item frame, normalize its CMD first.
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        // HIGHEST priority edits the held stack before lower-priority frame handling takes it.
        if (event.getLevel().isClientSide()) return;

        if (event.getTarget() instanceof ItemFrame frame) {
            // Only act if we are actually placing into an empty frame
            if (!frame.getItem().isEmpty()) return;

            ItemStack held = event.getItemStack();
            if (shouldNormalizeSOV(held)) normalizeCMD(held);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().isClientSide()) return;

        if (event.getTarget() instanceof ItemFrame frame) {
            // Same check on the general interact event. A frame that already holds an item is left
            // alone.
            if (!frame.getItem().isEmpty()) return;

            ItemStack held = event.getItemStack();
            if (shouldNormalizeSOV(held)) normalizeCMD(held);
        }
    }

    // If a SOV is removed from mainhand, normalize it immediately:
    // 1) If it's the carried stack on a slot click -> normalize carried in the menu.
    // 2) Otherwise -> normalize ONE matching SOV in a container slot (or next tick), never touching player inventory.
    @SubscribeEvent
    public static void onEquipChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (event.getSlot() != EquipmentSlot.MAINHAND) return;
        // Runs only on the server. Client copies are never edited here.
        if (player.level().isClientSide()) return;

        ItemStack from = event.getFrom();
        if (!shouldNormalizeSOV(from)) return;

        AbstractContainerMenu menu = player.containerMenu;
        if (menu == null) return;

        // If the removed item is currently the CARRIED stack (slot click case), normalize carried IMMEDIATELY.
        ItemStack carried = menu.getCarried();
        // The carried stack must equal the removed one by item and CUSTOM_DATA, so a different
        // shield on the cursor is not touched.
        if (isOurShield(carried) && stacksEqualIgnoringCMD(carried, from) && shouldNormalizeSOV(carried)) {
            normalizeCMD(carried);
            menu.setCarried(carried);
            menu.broadcastChanges();
            // Returning here means at most one stack changes per event.
            return;
        }

        // If they're in their own inventory, do NOT scan/touch inventory.
        if (menu == player.inventoryMenu) return;

        // Otherwise, try normalizing one matching SOV in the currently-open container slots (if any).
        if (tryNormalizeOneMatchingContainerSlot(menu, player, from)) return;

        // If nothing found right now, try again next tick (still won't touch player inventory).
        MinecraftServer server = player.level().getServer();
        if (server != null) {
            // Retries once on the next server tick. If no match turns up then either, the shield
            // keeps CMD 0.
            AncientForgemasteryMod.queueServerWork(1, () -> {
                AbstractContainerMenu m = player.containerMenu;
                if (m == null || m == player.inventoryMenu) return;
                tryNormalizeOneMatchingContainerSlot(m, player, from);
            });
        }
    }

    // =========================================================
    // Helpers
    // =========================================================

    private static boolean isOurShield(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get();
    }

    private static boolean shouldNormalizeSOV(ItemStack stack) {
        if (!isOurShield(stack)) return false;
        if (!isSOVOff(stack)) return false;
        // A missing CMD reads as 0, so an off shield with no component also qualifies.
        return readCMD(stack) == MAINHAND_VISUAL_CMD;
    }

    // OFF flag lives in CUSTOM_DATA.
    private static boolean isSOVOff(ItemStack stack) {
        CompoundTag tag = getCustomTag(stack);
        // getBoolean gives false for a missing key, so a shield without the key is never treated
        // as off.
        return tag.getBoolean(TAG_OFF);
    }

    private static int readCMD(ItemStack stack) {
        if (stack.isEmpty()) return 0;
        CustomModelData cmd = stack.get(DataComponents.CUSTOM_MODEL_DATA);
        return cmd != null ? cmd.value() : 0;
    }

    private static void normalizeCMD(ItemStack stack) {
        if (stack.isEmpty()) return;
        // Overwrites any existing value. Callers check shouldNormalizeSOV first.
        stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(COOLDOWN_VISUAL_CMD));
    }

    // Only normalizes stacks inside the current container menu that are NOT the player's personal inventory.
    private static boolean tryNormalizeOneMatchingContainerSlot(AbstractContainerMenu menu, Player player, ItemStack from) {
        for (Slot slot : menu.slots) {
            // Skip player inventory/hotbar (those slots are backed by Inventory).
            if (slot.container == player.getInventory()) continue;

            ItemStack stack = slot.getItem();
            if (stack.isEmpty()) continue;
            if (!isOurShield(stack)) continue;
            if (!stacksEqualIgnoringCMD(stack, from)) continue;
            if (!shouldNormalizeSOV(stack)) continue;

            normalizeCMD(stack);
            slot.set(stack);

            menu.broadcastChanges();
            return true; // only ever change exactly one
        }
        return false;
    }

    private static boolean stacksEqualIgnoringCMD(ItemStack a, ItemStack b) {
        if (a.isEmpty() || b.isEmpty()) return false;
        if (a.getItem() != b.getItem()) return false;

        // CMD is a separate component, so comparing CUSTOM_DATA ignores it (TAG_OFF is included).
        CompoundTag ta = getCustomTag(a);
        CompoundTag tb = getCustomTag(b);

        // Shields with identical CUSTOM_DATA cannot be told apart, so the first one in menu slot
        // order is changed.
        return ta.equals(tb);
    }
}
