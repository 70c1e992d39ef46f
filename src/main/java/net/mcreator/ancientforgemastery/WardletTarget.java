/*
 * Cancels a living entity's target change whenever the new target would be a wardlet, leaving its
 * current target unchanged.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.entity.WardletEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

/**
 * Prevent Mobs from attacking Wardlets
 */
@EventBusSubscriber(modid = "ancient_forgemastery")
public class WardletTarget {
    @SubscribeEvent
    public static void onTargetChange(LivingChangeTargetEvent event) {
        // A null new target, as when a target is cleared, fails this instanceof check, so clearing
        // a target is never blocked.
        if (event.getNewAboutToBeSetTarget() instanceof WardletEntity) {
            event.setCanceled(true);
        }
    }
}
