package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.procedures.CMBonusProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ancient_forgemastery", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class XpOrbPickUp {

    @SubscribeEvent
    public static void onXpPickup(PlayerXpEvent.PickupXp event) {
        Player player = event.getEntity();

        // must be holding the medallion in offhand
        ItemStack off = player.m_21206_();
        // With any other offhand item, the pickup is left untouched.
        if (off.m_41720_() != AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()) return;

        // capacity check by level
        CompoundTag tag = off.m_41784_();
        // Missing keys read as 0.
        int lvl = tag.m_128441_("af:lvl") ? tag.m_128451_("af:lvl") : 0;
        // Level 0 or 1 caps at 1430, level 2 at 4070, and any higher level at 8690.
        int storageLimit = (lvl <= 1) ? 1430 : (lvl == 2 ? 4070 : 8690);
        int stored = tag.m_128441_("af:xpStored") ? tag.m_128451_("af:xpStored") : 0;
        if (stored >= storageLimit) return; // full -> allow normal pickup

        // consume 100% of orb now
        int orbValue = event.getOrb().m_20801_();
        CMBonusProcedure.execute(player.m_9236_(), player, orbValue);
        // Exactly the amount handed to CMBonusProcedure is taken back from the player.
        player.m_6756_(-orbValue); // remove the orb's 100%
    }
}
