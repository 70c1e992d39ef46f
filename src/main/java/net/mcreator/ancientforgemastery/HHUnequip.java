/*
 * Strips the custom model data from howling helmet stacks once the helmet stops being worn, but
 * only while the player's HH_ON variable is set. This happens on death, in the death drops, when
 * the head slot changes and when a helmet is tossed. The handlers share the per-player attachment
 * fields HH_ON and HH_DURATION. They treat a helmet as active when its custom model data value
 * lies in 1..4. Death turns HH_ON off and zeroes the duration. A head-slot change zeroes the
 * duration and queues the clearing and an HHMainProcedure call as a server task.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.mcreator.ancientforgemastery.procedures.HHMainProcedure;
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

@EventBusSubscriber(modid = "ancient_forgemastery")
public class HHUnequip {

    /**
     * Returns the stack's custom data component through copyTag, or a new empty tag when the stack
     * has no such component.
     */
    private static CompoundTag getCustomTag(ItemStack stack) {
        CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
        return cd != null ? cd.copyTag() : new CompoundTag();
    }

    private static void setCustomTag(ItemStack stack, CompoundTag tag) {
        // A null tag is stored as an empty custom data component rather than removing the
        // component.
        if (tag == null)
            tag = new CompoundTag();
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;
        if (!isHHOn(player))
            return;

        // Clears the helmets before HH_ON is set to false, because clearHelmetCMDEverywhere does
        // not check the flag itself.
        clearHelmetCMDEverywhere(player);
        setHHOnFalse(player);
        setDurationToZero(player);
    }

    @SubscribeEvent
    public static void onPlayerDeathDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;
        if (!isHHOn(player))
            return;

        // Each helmet drop is changed in place and then set back on its item entity with setItem.
        for (ItemEntity ent : event.getDrops()) {
            ItemStack dropped = ent.getItem();
            if (!isOurHelmet(dropped))
                continue;
            if (!hasCmdActive(dropped))
                continue;

            clearCMD(dropped);
            ent.setItem(dropped);
        }
    }

    @SubscribeEvent
    public static void onEquipChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;
        if (event.getSlot() != EquipmentSlot.HEAD)
            return;
        if (!isHHOn(player))
            return;

        ItemStack oldStack = event.getFrom();
        ItemStack newStack = event.getTo();

        // Only an active howling helmet leaving the head ends the effect, so removing any other
        // head item changes nothing.
        if (!isOurHelmet(oldStack) || !hasCmdActive(oldStack)) {
            return;
        }
        // Swapping one active helmet for another keeps the effect running. For example, an old
        // value of 2 and a new value of 3 return here.
        if (isOurHelmet(newStack) && hasCmdActive(newStack)) {
            return;
        }
        setDurationToZero(player);
        // Queues the clearing and the procedure call to run later on the server thread instead of
        // inside the equipment change event. The duration above is zeroed at once.
        player.getServer().execute(() -> {
            clearHelmetCMDEverywhere(player);
            HHMainProcedure.execute(player.level(), player, ItemStack.EMPTY);
        });
    }

    @SubscribeEvent
    public static void onToss(ItemTossEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer))
            return;
        ServerPlayer player = (ServerPlayer) event.getPlayer();
        if (!isHHOn(player))
            return;

        ItemStack dropped = event.getEntity().getItem();
        if (!isOurHelmet(dropped))
            return;

        ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);
        // If another active helmet is still on the head, the tossed stack keeps its model data.
        // This covers tossing a second helmet while one is worn.
        final boolean headIsActive = isOurHelmet(head) && hasCmdActive(head);
        if (headIsActive)
            return;

        if (hasCmdActive(dropped)) {
            clearCMD(dropped);
        }
    }

    private static boolean isHHOn(ServerPlayer player) {
        return player.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).HH_ON;
    }

    private static void setHHOnFalse(ServerPlayer player) {
        player.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).HH_ON = false;
    }

    private static void setDurationToZero(ServerPlayer player) {
        player.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).HH_DURATION = 0;
    }

    private static boolean isOurHelmet(ItemStack s) {
        return !s.isEmpty() && s.getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get();
    }

    private static int readCMD(ItemStack s) {
        if (s.isEmpty())
            return 0;
        CustomModelData cmd = s.get(DataComponents.CUSTOM_MODEL_DATA);
        return cmd != null ? cmd.value() : 0;
    }

    private static boolean hasCmdActive(ItemStack s) {
        int cmd = readCMD(s);
        // Value 3 is active. A missing component reads as 0, and 0 or 5 both count as inactive.
        return cmd >= 1 && cmd <= 4;
    }

    private static void clearCMD(ItemStack s) {
        if (s.isEmpty())
            return;
        // Removes the component entirely rather than setting it to 0. readCMD then reports 0 for
        // the stack.
        s.remove(DataComponents.CUSTOM_MODEL_DATA);
    }

    /**
     * Covers the main inventory, armor slots, offhand and the stack held on the cursor, so no copy
     * of the helmet keeps an active model.
     */
    private static void clearHelmetCMDEverywhere(ServerPlayer player) {
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.items.size(); i++) {
            clearCMDIfHelmet(inv.items.get(i));
        }
        for (int i = 0; i < inv.armor.size(); i++) {
            clearCMDIfHelmet(inv.armor.get(i));
        }
        for (int i = 0; i < inv.offhand.size(); i++) {
            clearCMDIfHelmet(inv.offhand.get(i));
        }
        ItemStack carried = player.containerMenu.getCarried();
        if (isOurHelmet(carried)) {
            clearCMD(carried);
            // Writes the cleared cursor stack back into the open menu.
            player.containerMenu.setCarried(carried);
        }
        // Marks the inventory dirty and broadcasts the menu so the client receives the changed
        // stacks.
        inv.setChanged();
        player.containerMenu.broadcastChanges();
    }

    /**
     * Same scan as clearHelmetCMDEverywhere, but it skips the armor slots and neither marks the
     * inventory changed nor broadcasts the menu.
     */
    private static void clearHelmetCMDInInvOffhandAndCursor(ServerPlayer player) {
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.items.size(); i++) {
            clearCMDIfHelmet(inv.items.get(i));
        }
        for (int i = 0; i < inv.offhand.size(); i++) {
            clearCMDIfHelmet(inv.offhand.get(i));
        }
        ItemStack carried = player.containerMenu.getCarried();
        if (isOurHelmet(carried)) {
            clearCMD(carried);
            player.containerMenu.setCarried(carried);
        }
    }

    private static void clearCMDIfHelmet(ItemStack s) {
        if (isOurHelmet(s))
            clearCMD(s);
    }
}
