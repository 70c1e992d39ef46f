package net.mcreator.ancientforgemastery;

import java.util.List;
import java.util.UUID;

import net.mcreator.ancientforgemastery.entity.WardletEntity;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingConversionEvent;

/**
 * Runs after one living entity has been replaced by another, so the original still holds its saved
 * data while the outcome is already spawned.
 */
@EventBusSubscriber(modid = "ancient_forgemastery")
public class WardedConversion {

    @SubscribeEvent
    public static void onEntityConvert(LivingConversionEvent.Post event) {
        LivingEntity original = event.getEntity();
        LivingEntity converted = event.getOutcome();

        // Check if original was warded. An outcome that is already warded was handled by
        // procedures/WardedConversion (same event), so the pair carries the ward over once.
        if (!converted.getPersistentData().getBoolean("af:warded") && original.getPersistentData().getBoolean("af:warded")) {
            // Only ageable mobs, animals or entities with a custom name keep their ward

            if (original instanceof AgeableMob || original instanceof Animal || original.hasCustomName()) {
                // Carry over ward flag
                converted.getPersistentData().putBoolean("af:warded", true);

                // Find and update all attached wardlets within 64 blocks
                Level world = converted.level();
                // The old UUID is taken from the original because the outcome has a new one, and
                // wardlets still store the old one as text.
                UUID oldId = original.getUUID();
                // The box spans 64 blocks each way around the outcome (128 wide). Wardlets outside
                // it keep the old id.
                List<WardletEntity> wardlets = world.getEntitiesOfClass(WardletEntity.class,
                        new AABB(converted.getX() - 64, converted.getY() - 64, converted.getZ() - 64,
                                 converted.getX() + 64, converted.getY() + 64, converted.getZ() + 64),
                        wardlet -> oldId.toString().equals(wardlet.getPersistentData().getString("af:wardian")));
                for (WardletEntity w : wardlets) {
                    w.getPersistentData().putString("af:wardian", converted.getUUID().toString());
                }
            }
        }
    }
}
