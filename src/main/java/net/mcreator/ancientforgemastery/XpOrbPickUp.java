package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.procedures.CMBonusProcedure;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;

@EventBusSubscriber(modid = "ancient_forgemastery", bus = EventBusSubscriber.Bus.GAME)
public class XpOrbPickUp {

    @SubscribeEvent
    public static void onXpPickup(PlayerXpEvent.PickupXp event) {
        Player player = event.getEntity();

        // must be holding the medallion in offhand
        ItemStack off = player.getOffhandItem();
        // With any other offhand item, the pickup is left untouched.
        if (off.getItem() != AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()) return;

        // capacity check by level
        CompoundTag tag = off.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // Missing keys read as 0.
        int lvl = tag.contains("af:lvl") ? tag.getInt("af:lvl") : 0;
        // Level 0 or 1 caps at 1430, level 2 at 4070, and any higher level at 8690.
        int storageLimit = (lvl <= 1) ? 1430 : (lvl == 2 ? 4070 : 8690);
        int stored = tag.contains("af:xpStored") ? tag.getInt("af:xpStored") : 0;
        if (stored >= storageLimit) return; // full -> allow normal pickup

        // consume 100% of orb now
        int orbValue = event.getOrb().getValue();
        // CMXpMultiply (HIGHEST priority) has already stored what it took off the orb, so only
        // what is left on it is stored here, and an emptied orb is not stored a second time.
        if (orbValue <= 0) return;
        CMBonusProcedure.execute(player.level(), player, off, orbValue);
        // Exactly the amount handed to CMBonusProcedure is taken off the orb, so the player gets none of it.
        event.getOrb().value = 0; // remove the orb's 100%
    }
}
