package net.mcreator.ancientforgemastery;

import java.util.List;
import java.util.UUID;

import net.mcreator.ancientforgemastery.entity.WardletEntity;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs after one living entity has been replaced by another, so the original still holds its saved
 * data while the outcome is already spawned.
 */
@Mod.EventBusSubscriber(modid = "ancient_forgemastery")
public class WardedConversion {

    @SubscribeEvent
    public static void onEntityConvert(LivingConversionEvent.Post event) {
        LivingEntity original = event.getEntity();
        LivingEntity converted = event.getOutcome();

        // Check if original was warded
        if (original.getPersistentData().m_128471_("af:warded")) {
            // Only ageable mobs, animals or entities with a custom name keep their ward

            if (original instanceof AgeableMob || original instanceof Animal || original.m_8077_()) {
                // Carry over ward flag
                converted.getPersistentData().m_128379_("af:warded", true);

                // Find and update all attached wardlets within 64 blocks
                Level world = converted.m_20193_();
                // The old UUID is taken from the original because the outcome has a new one, and
                // wardlets still store the old one as text.
                UUID oldId = original.m_20148_();
                // The box spans 64 blocks each way around the outcome (128 wide). Wardlets outside
                // it keep the old id.
                List<WardletEntity> wardlets = world.m_6443_(WardletEntity.class,
                        new AABB(converted.m_20185_() - 64, converted.m_20186_() - 64, converted.m_20189_() - 64,
                                 converted.m_20185_() + 64, converted.m_20186_() + 64, converted.m_20189_() + 64),
                        wardlet -> oldId.toString().equals(wardlet.getPersistentData().m_128461_("af:wardian")));
                for (WardletEntity w : wardlets) {
                    w.getPersistentData().m_128359_("af:wardian", converted.m_20148_().toString());
                }
            }
        }
    }
}
