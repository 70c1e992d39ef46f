/*
 * Stops phantoms from targeting a player who wears spectral boots. The target change is cancelled
 * and the phantom's current target is cleared.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class SBTarget {
    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity attacker = event.getEntity();
        LivingEntity newTarget = event.getNewAboutToBeSetTarget();

        if (!(attacker instanceof Phantom))
            return;

        if (newTarget instanceof Player p && isWearingSpectralBoots(p)) {
            // Cancelling only blocks the new target, so setTarget(null) also drops the existing
            // one. That call raises the event again with a null target, which is not a Player, so
            // it passes through.
            event.setCanceled(true);

            if (attacker instanceof Mob mob)
                mob.setTarget(null);
        }
    }

    private static boolean isWearingSpectralBoots(Player p) {
        // Only the feet slot is checked, so boots held in a hand or stored in the inventory do not
        // count.
        ItemStack boots = p.getItemBySlot(EquipmentSlot.FEET);
        return !boots.isEmpty() && boots.getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get();
    }
}
