package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * While wearing the Howling Helmet on the player's head, piglins will not target that player,
 * UNLESS the piglin is actively retaliating (HURT_BY_ENTITY memory or last hurt by that player)
 * or the player committed an offense recorded in ANGRY_AT.
 *
 * Strategy:
 *  - If a piglin tries to get NEW_TARGET = player while helmet is on and there is NO active retaliation/offense,
 *    cancel target switch and clear its current attack target.
 *  - Each piglin tick, if its current target is a helmeted player and neither exception applies,
 *    clear the target so piglins do not pursue peacefully.
 */
@EventBusSubscriber(modid = "ancient_forgemastery")
public final class PiglinNeutralItem {

    // Intercept piglin target changes before the new target is set.
    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        if (!(event.getEntity() instanceof Piglin piglin)) return;

        LivingEntity newTarget = event.getNewAboutToBeSetTarget();
        // A null new target means the target is being cleared; it fails this check, so clearing is
        // never blocked.
        if (!(newTarget instanceof Player player)) return;

        // Only protect when helmet equipped
        if (!isPlayerProtected(player)) return;

        // If piglin is retaliating or has an explicit offense memory, allow the target
        if (isRetaliatingAgainst(piglin, player) || isOffenseAnger(piglin, player)) {
            return;
        }

        // Otherwise cancel and ensure no active target remains
        event.setCanceled(true);
        // Cancelling only keeps the old target, which may already be this player, so the
        // attack-target memory is erased too.
        clearActiveTargetOnly(piglin);
        // Without stopping navigation and aggression, the piglin would keep walking its current
        // path and keep its attack pose after the target is gone.
        piglin.getNavigation().stop();
        piglin.setAggressive(false);
    }

    // Every tick, ensure piglins don't keep a stale peaceful target.
    @SubscribeEvent
    public static void onPiglinTick(EntityTickEvent.Post event) {
        // This fires for every entity each tick, so non-piglins are filtered out before any other
        // work.
        if (!(event.getEntity() instanceof Piglin piglin)) return;

        LivingEntity tgt = piglin.getTarget();
        if (tgt instanceof Player player) {
            if (isPlayerProtected(player)) {
                // Allowed exceptions:
                if (isRetaliatingAgainst(piglin, player) || isOffenseAnger(piglin, player)) {
                    return; // leave target alone
                }
                // Otherwise, clear the active target
                clearActiveTargetOnly(piglin);
                piglin.getNavigation().stop();
                piglin.setAggressive(false);
            }
        }
    }

    // --- Helpers ---

    private static boolean isPlayerProtected(Player p) {
        // Only the item type is checked, so any stack of this helmet counts, whatever its damage
        // or data.
        return p.getItemBySlot(EquipmentSlot.HEAD).is(AncientForgemasteryModItems.HOWLING_HELMET.get());
    }

    // Piglin is retaliating if its HURT_BY_ENTITY memory or last attacker is this player.
    private static boolean isRetaliatingAgainst(Piglin piglin, Player player) {
        Brain<Piglin> brain = piglin.getBrain();
        boolean byMem = brain.getMemory(MemoryModuleType.HURT_BY_ENTITY)
                .map(e -> e == player)
                .orElse(false);
        // Either source alone is enough to let targeting through.
        return byMem || piglin.getLastHurtByMob() == player;
    }

    // Piglin is offense-anger if ANGRY_AT stores this player's UUID.
    private static boolean isOffenseAnger(Piglin piglin, Player player) {
        // ANGRY_AT holds a UUID rather than an entity, so the check compares UUIDs and not
        // references.
        return piglin.getBrain().getMemory(MemoryModuleType.ANGRY_AT)
                .map(uuid -> uuid.equals(player.getUUID()))
                .orElse(false);
    }

    private static void clearActiveTargetOnly(Piglin piglin) {
        // Clear the current attack target, but DO NOT erase ANGRY_AT (so legit anger can still justify future retaliation).
        piglin.getBrain().eraseMemory(MemoryModuleType.ATTACK_TARGET);
    }
}
