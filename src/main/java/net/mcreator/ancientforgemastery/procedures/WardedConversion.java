/*
 * Carries a warded marker across an entity conversion and repoints wardlets tied to the old
 * entity. After the conversion, if the original had "af:warded" in its persistent data and passes
 * the gate, the converted entity gets the same flag. Wardlets within 64 blocks on each axis of the
 * converted entity whose "af:wardian" string equals the old UUID are then given the new UUID.
 */
package net.mcreator.ancientforgemastery.procedures;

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

@EventBusSubscriber(modid = "ancient_forgemastery")
public class WardedConversion {

    @SubscribeEvent
    public static void onEntityConvert(LivingConversionEvent.Post event) {
        LivingEntity original = event.getEntity();
        LivingEntity converted = event.getOutcome();

        // gate: only things that ARE baby-able or ARE named
        if (original.getPersistentData().getBoolean("af:warded") &&
            (original instanceof AgeableMob ||
             original instanceof Animal ||
             original.hasCustomName())) {

            converted.getPersistentData().putBoolean("af:warded", true);

            Level world = converted.getCommandSenderWorld();
            // Wardlets store their owner as the UUID's string form, so the match is by string. A
            // wardlet outside the 128-block box around the new entity keeps the old id.
            UUID oldId = original.getUUID();

            // range scan for any wardlet pointing at old UUID
            List<WardletEntity> wardlets = world.getEntitiesOfClass(
                    WardletEntity.class,
                    new AABB(
                        converted.getX() - 64, converted.getY() - 64, converted.getZ() - 64,
                        converted.getX() + 64, converted.getY() + 64, converted.getZ() + 64
                    ),
                    wardlet -> oldId.toString().equals(wardlet.getPersistentData().getString("af:wardian"))
            );

            // reassign each matching wardlet
            for (WardletEntity w : wardlets) {
                w.getPersistentData().putString("af:wardian", converted.getUUID().toString());
            }
        }
    }
}
