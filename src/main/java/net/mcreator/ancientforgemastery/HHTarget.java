/*
 * Stops skeletons from targeting players who wear the howling helmet, by cancelling the target
 * change and clearing the skeleton's target.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class HHTarget {
	@SubscribeEvent
	public static void onChangeTarget(LivingChangeTargetEvent event) {
		LivingEntity attacker = event.getEntity();
		LivingEntity newTarget = event.getNewAboutToBeSetTarget();

		// hanya proses kalau attacker adalah skeleton
		if (!(attacker instanceof AbstractSkeleton))
			return;

		// Only a change toward a helmeted player is blocked; other targets and non-skeleton
		// attackers pass through unchanged.
		if (newTarget instanceof Player p && isWearingHowlingHelmet(p)) {
			event.setCanceled(true);
			if (attacker instanceof Mob mob) {
				mob.setTarget(null); // langsung clear biar tidak mengejar
			}
		}
	}

	private static boolean isWearingHowlingHelmet(Player p) {
		ItemStack helm = p.getItemBySlot(EquipmentSlot.HEAD);
		return !helm.isEmpty() && helm.getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get();
	}
}
