package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

/**
 * Removes the Spectral Boots visual state (any custom model data plus the "af:phantomState" key)
 * and sets SB_ON false when boots are unequipped, tossed or dropped on death.
 */
@EventBusSubscriber(modid = "ancient_forgemastery")
public class SBUnequip {
    // Visual/state storage: CMD + CUSTOM_DATA tag
    private static CompoundTag getCustomTag(ItemStack stack) {
        CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
        // Edits to the returned tag do not reach the stack until they are written back with
        // setCustomTag.
        return cd != null ? cd.copyTag() : new CompoundTag();
    }

    private static void setCustomTag(ItemStack stack, CompoundTag tag) {
        // An empty tag removes the component instead of storing an empty one. Boots whose only key
        // was phantomState end up with no CUSTOM_DATA at all.
        if (tag == null || tag.isEmpty()) {
            stack.remove(DataComponents.CUSTOM_DATA);
        } else {
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        setSBOnFalse(player);

        // Death should clear any left-over "active" visuals before/while inventory is being handled
        clearBootsStateEverywhere(player);
    }

    @SubscribeEvent
    public static void onPlayerDeathDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Drops are item entities already built from the inventory, so scrubbing the player
        // inventory here would not reach them.
        for (ItemEntity ent : event.getDrops()) {
            ItemStack dropped = ent.getItem();
            if (!isOurBoots(dropped)) continue;
            if (!hasAnyVisualState(dropped)) continue;

            clearBootsState(dropped);
            // Writes the edited stack back onto the entity so the entity holds the cleared stack.
            ent.setItem(dropped);
        }
    }

    @SubscribeEvent
    public static void onEquipChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (event.getSlot() != EquipmentSlot.FEET) return;

        ItemStack oldStack = event.getFrom();
        ItemStack newStack = event.getTo();

        // Only the removal or swap of our boots matters. Putting boots onto empty feet exits here.
        if (!isOurBoots(oldStack)) return;

        // Both flags must be read before clearBootsState runs, because it removes the CMD that
        // hasActiveGlideCMD reads.
        boolean oldWasActiveGlideStack = hasActiveGlideCMD(oldStack);
        boolean newIsActiveGlideStack = isOurBoots(newStack) && hasActiveGlideCMD(newStack);

        // ALWAYS clear the boots we are removing (CMD + CUSTOM_DATA tag).
        if (hasAnyVisualState(oldStack)) {
            clearBootsState(oldStack);
        }

        // Turn off SB only when we remove/swap an ACTIVE glide state (CMD 1/2/4/5)
        if (oldWasActiveGlideStack && !newIsActiveGlideStack) {
            setSBOnFalse(player);
        }

        // - If player no longer equips our boots: scrub carried + ALL inventory slots, INCLUDING boots slot (FEET).
        // - If player now equips our boots: do NOT touch boots slot (prevents fighting newly equipped stack).
        if (!isOurBoots(newStack)) {
            // Queued on the server so the scan runs after the equipment change has finished and
            // sees the final inventory.
            player.getServer().execute(() -> clearBootsStateEverywhere(player));
        } else {
            // Player equipped boots while still holding carried boots etc.
            player.getServer().execute(() -> clearBootsStateEverywhereExceptFeet(player));
        }
    }

    @SubscribeEvent
    public static void onToss(ItemTossEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        ItemStack dropped = event.getEntity().getItem();
        if (!isOurBoots(dropped)) return;

        if (hasAnyVisualState(dropped)) {
            clearBootsState(dropped);
            event.getEntity().setItem(dropped);
        }

        // After a toss, SB stays on only if boots are still worn. This check does not look at the
        // worn pair's CMD.
        ItemStack feet = player.getItemBySlot(EquipmentSlot.FEET);
        if (!isOurBoots(feet)) setSBOnFalse(player);
    }

    private static void setSBOnFalse(ServerPlayer player) {
        AncientForgemasteryModVariables.PlayerVariables vars =
                player.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
        vars.SB_ON = false;
    }

    private static boolean isOurBoots(ItemStack stack) {
        // Matches by item identity only. An empty stack never counts as our boots.
        return !stack.isEmpty() && stack.getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get();
    }

    // ACTIVE glide states ONLY (CMD 1/2/4/5)
    private static boolean hasActiveGlideCMD(ItemStack stack) {
        int cmd = readCMD(stack);
        // A missing CMD reads as 0, so boots with no component are inactive. Value 3 and any other
        // value count as visual state but not as active glide.
        return cmd == 1 || cmd == 2 || cmd == 4 || cmd == 5;
    }

    private static boolean hasAnyVisualState(ItemStack stack) {
        if (!isOurBoots(stack)) return false;

        // Any CUSTOM_MODEL_DATA value counts here, including 0 and 3.
        if (stack.has(DataComponents.CUSTOM_MODEL_DATA)) return true;

        CompoundTag tag = getCustomTag(stack);
        return tag.contains("af:phantomState");
    }

    private static int readCMD(ItemStack stack) {
        if (stack.isEmpty()) return 0;
        CustomModelData cmd = stack.get(DataComponents.CUSTOM_MODEL_DATA);
        return cmd != null ? cmd.value() : 0;
    }

    private static void clearBootsState(ItemStack stack) {
        if (!isOurBoots(stack)) return;

        // Clear CustomModelData component
        if (stack.has(DataComponents.CUSTOM_MODEL_DATA)) {
            stack.remove(DataComponents.CUSTOM_MODEL_DATA);
        }

        // Clear our NBT phantom state
        CompoundTag tag = getCustomTag(stack);
        if (tag.contains("af:phantomState")) {
            tag.remove("af:phantomState");
            setCustomTag(stack, tag);
        }
    }

    // Clears carried + ALL inventory slots, including FEET, but ONLY if they are our boots.
    private static void clearBootsStateEverywhere(ServerPlayer player) {
        Inventory inv = player.getInventory();

        // Clear main inventory
        for (int i = 0; i < inv.items.size(); i++) clearBootsStateIfBoots(inv.items.get(i));

        // Clear armor slots (includes FEET)
        for (int i = 0; i < inv.armor.size(); i++) clearBootsStateIfBoots(inv.armor.get(i));

        // Clear offhand slots
        for (int i = 0; i < inv.offhand.size(); i++) clearBootsStateIfBoots(inv.offhand.get(i));

        // Clear cursor stack
        ItemStack carried = player.containerMenu.getCarried();
        if (isOurBoots(carried)) {
            clearBootsState(carried);
            // setCarried is called again after the in-place edit so the menu records the carried
            // change.
            player.containerMenu.setCarried(carried);
        }

        // Marks the inventory dirty and syncs the menu so the client sees the in-place edits.
        inv.setChanged();
        player.containerMenu.broadcastChanges();
    }

    // Same as above, but skips FEET/boots slot (used when player equips boots)
    private static void clearBootsStateEverywhereExceptFeet(ServerPlayer player) {
        Inventory inv = player.getInventory();

        for (int i = 0; i < inv.items.size(); i++) clearBootsStateIfBoots(inv.items.get(i));

        // armor[0] is FEET in vanilla Inventory; other armor slots remain included
        for (int i = 1; i < inv.armor.size(); i++) clearBootsStateIfBoots(inv.armor.get(i));

        for (int i = 0; i < inv.offhand.size(); i++) clearBootsStateIfBoots(inv.offhand.get(i));

        ItemStack carried = player.containerMenu.getCarried();
        if (isOurBoots(carried)) {
            clearBootsState(carried);
            player.containerMenu.setCarried(carried);
        }

        inv.setChanged();
        player.containerMenu.broadcastChanges();
    }

    private static void clearBootsStateIfBoots(ItemStack stack) {
        if (isOurBoots(stack)) clearBootsState(stack);
    }
}
