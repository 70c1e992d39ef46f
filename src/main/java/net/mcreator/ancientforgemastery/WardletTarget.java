package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.entity.WardletEntity;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Prevent Mobs from attacking Wardlets
 */
@Mod.EventBusSubscriber(modid = "ancient_forgemastery")
public class WardletTarget {
    @SubscribeEvent
    public static void onTargetChange(LivingChangeTargetEvent event) {
        // Cancelling blocks the change whenever the new target is a wardlet, whichever mob is
        // choosing it.
        if (event.getNewTarget() instanceof WardletEntity) {
            event.setCanceled(true);
        }
    }
}
