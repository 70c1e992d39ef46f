/*
 * Wears a helmet that turns a lethal hit into a howling state. Posting LivingDeathEvent lets the
 * test check whether the death is cancelled. The state is tracked in three places: the stack's
 * model data, the hidden HOWLING_INSTINCT effect, and the player variables HH_ON, HH_DURATION and
 * HH_COOLDOWN. Its length and cooldown depend on af:lvl, and taking the helmet off, throwing it
 * away or dying ends the state. Skeletons are also checked to drop and flee the wearer, and
 * piglins to stay neutral unless hurt or angered.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class HowlingHelmetTest extends InGame {
	/**
	 * Recorded particle calls start with this prefix, followed by the particle count.
	 */
	static final String PARTICLE = "sendParticles ancient_forgemastery:howling_helmet_break ";

	ItemStack wear(double lvl) {
		ItemStack helmet = lvl(AncientForgemasteryModItems.HOWLING_HELMET.get(), lvl);
		player.setItemSlot(EquipmentSlot.HEAD, helmet);
		// One tick lets the equipment change take effect before the test goes on.
		tick(1);
		return helmet;
	}

	// A lethal hit (the invulnerability window reset first, as time passing would).
	void lethalHit() {
		player.invulnerableTime = 0;
		player.hurt(level.damageSources().magic(), 100);
	}

	boolean revives(DamageSource source) {
		// This posts the death event straight onto the bus, with no damage dealt. The return shows
		// whether a handler cancelled it, which is how a revive shows.
		return NeoForge.EVENT_BUS.post(new LivingDeathEvent(player, source)).isCanceled();
	}

	/**
	 * This is false only once all three markers are cleared.
	 */
	boolean howling(ItemStack helmet) {
		return helmet.has(DataComponents.CUSTOM_MODEL_DATA) || player.hasEffect(AncientForgemasteryModMobEffects.HOWLING_INSTINCT) || vars(player).HH_ON;
	}

	/**
	 * Distance on the ground plane only, so height changes do not count.
	 */
	double away(Mob mob) {
		return Math.hypot(mob.getX() - player.getX(), mob.getZ() - player.getZ());
	}

	@Test
	void lethalHitWhileWearingHelmetHowlsInsteadOfDying() {
		ItemStack helmet = wear(0);
		level.calls.clear();
		lethalHit();
		assertTrue(player.isAlive());
		// The player is left at 2 health. At level 0 the state lasts 160 ticks and the cooldown is
		// 1600, and the matching effect shows neither particles nor an icon.
		assertEquals(2, player.getHealth());
		assertTrue(vars(player).HH_ON);
		assertEquals(160, vars(player).HH_DURATION);
		assertEquals(1600, vars(player).HH_COOLDOWN);
		assertEquals(1, helmet.get(DataComponents.CUSTOM_MODEL_DATA).value());
		MobEffectInstance e = player.getEffect(AncientForgemasteryModMobEffects.HOWLING_INSTINCT);
		assertEquals(160, e.getDuration());
		assertFalse(e.isVisible() || e.showIcon());
		// The order is fixed: 40 break particles, then the activation sound, then the totem sound.
		assertTrue(level.calls.get(0).startsWith(PARTICLE + "40 "));
		assertTrue(level.calls.get(1).startsWith("playSound ancient_forgemastery:howling_instinct_activation "));
		assertTrue(level.calls.get(2).startsWith("playSound minecraft:item.totem.use "));
	}

	@Test
	void reviveScalesWithLevelAndSkipsKillVoidBorderAndBareHead() {
		wear(4);
		// Kill, void and world-border damage are never revived.
		assertFalse(revives(level.damageSources().genericKill()));
		assertFalse(revives(level.damageSources().fellOutOfWorld()));
		assertFalse(revives(level.damageSources().outOfBorder()));
		assertFalse(vars(player).HH_ON);
		assertTrue(revives(level.damageSources().magic()));
		// At level 4 the state lasts 400 ticks, against 160 at level 0, and the cooldown is 1000,
		// against 1600.
		assertEquals(400, vars(player).HH_DURATION);
		assertEquals(1000, vars(player).HH_COOLDOWN);
		assertEquals(400, player.getEffect(AncientForgemasteryModMobEffects.HOWLING_INSTINCT).getDuration());
		// HH_ON is reset by hand so that the next check fails only because the helmet is held in
		// the hand, not worn.
		vars(player).HH_ON = false;
		player.setItemSlot(EquipmentSlot.MAINHAND, player.getItemBySlot(EquipmentSlot.HEAD));
		player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		assertFalse(revives(level.damageSources().magic()));
	}

	@Test
	void howlingCountsDownThenEndsAndPutsHelmetOnCooldown() {
		ItemStack helmet = wear(0);
		lethalHit();
		// A spare helmet in the inventory does not tick the instinct.
		player.getInventory().setItem(9, new ItemStack(AncientForgemasteryModItems.HOWLING_HELMET.get()));
		level.calls.clear();
		tick(8);
		assertEquals(152, vars(player).HH_DURATION);
		// Eight ticks take 8 off HH_DURATION and send two single-particle bursts.
		assertEquals(2, level.calls.stream().filter(c -> c.startsWith(PARTICLE + "1 ")).count());
		// 8 + 151 = 159 ticks, one short of the 160-tick state, which ends on the next tick,
		// including on the client's copy.
		tick(151);
		assertTrue(howling(helmet));
		tick(1);
		assertFalse(howling(helmet));
		assertFalse(vars(Minecraft.getInstance().player).HH_ON);
		assertTrue(player.getCooldowns().isOnCooldown(helmet.getItem()));
		assertFalse(revives(level.damageSources().magic()));
		// A revive is refused until the 1600-tick cooldown has run out.
		tick(1600);
		assertTrue(revives(level.damageSources().magic()));
	}

	@Test
	void takingOffOrTossingTheActiveHelmetEndsTheInstinct() {
		ItemStack helmet = wear(0);
		lethalHit();
		tick(1);
		player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		player.getInventory().setItem(9, helmet);
		tick(1);
		assertFalse(howling(helmet));
		assertEquals(0, vars(player).HH_DURATION);
		assertTrue(player.getCooldowns().isOnCooldown(helmet.getItem()));

		// The cooldown is cleared so that the second helmet can trigger again.
		player.getCooldowns().removeCooldown(helmet.getItem());
		player.getInventory().setItem(9, ItemStack.EMPTY);
		wear(0);
		lethalHit();
		tick(1);
		ItemStack worn = player.getItemBySlot(EquipmentSlot.HEAD);
		player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		ItemEntity tossed = player.drop(worn, true);
		// The stack is stripped of its model data as it is dropped.
		assertFalse(tossed.getItem().has(DataComponents.CUSTOM_MODEL_DATA));
		tick(1);
		assertFalse(howling(worn));
	}

	@Test
	void dyingWhileHowlingIsNotRevivedAndDropsAPlainHelmet() {
		wear(0);
		lethalHit();
		// The second hit lands while the state is active, so it kills.
		lethalHit();
		assertTrue(player.isDeadOrDying());
		assertFalse(vars(player).HH_ON);
		assertEquals(0, vars(player).HH_DURATION);
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(3), i -> i.getItem().is(AncientForgemasteryModItems.HOWLING_HELMET.get()));
		assertEquals(1, drops.size());
		assertFalse(drops.get(0).getItem().has(DataComponents.CUSTOM_MODEL_DATA));
	}

	@Test
	void skeletonsIgnoreAndFleeAHelmetWearer() {
		Skeleton near = spawn(EntityType.SKELETON, 5);
		near.setTarget(player);
		assertSame(player, near.getTarget());
		wear(0);
		near.setTarget(player);
		assertNull(near.getTarget());
		tick(10);
		// Within 10 ticks the skeleton has moved from 5 blocks away to more than 7.
		assertTrue(away(near) > 7);
	}

	@Test
	void skeletonFleeGoalIsAddedOnceAndReachesTwelveBlocksSprintingInsideEight() {
		wear(0);
		Skeleton near = spawn(EntityType.SKELETON, 5), mid = spawn(EntityType.SKELETON, -10), far = spawn(EntityType.SKELETON, 0);
		far.setPos(player.getX(), player.getY(), player.getZ() + 13);
		// Posting the join event a second time must still leave exactly one flee goal.
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(near, level));
		assertEquals(1, near.goalSelector.getAvailableGoals().stream().filter(g -> g.getGoal() instanceof HHSkeletonFlee.FleeHelmetWearerGoal).count());
		tick(1);
		// One tick moves near (inside 8 blocks) 0.25 × 1.35 blocks away. mid (between 8 and 12)
		// moves 0.25, and far (13) does not move.
		assertEquals(5 + 0.25 * 1.35, away(near), 1e-6);
		assertEquals(10 + 0.25, away(mid), 1e-6);
		assertEquals(13, away(far), 1e-6);
	}

	@Test
	void piglinsStayNeutralToAHelmetWearer() {
		Piglin piglin = spawn(EntityType.PIGLIN, 3);
		wear(0);
		piglin.setTarget(player);
		assertNull(piglin.getTarget());
	}

	@Test
	void piglinsDropAStaleTargetButKeepOneThatWasHurtOrAngered() {
		Piglin stale = spawn(EntityType.PIGLIN, 3), hurt = spawn(EntityType.PIGLIN, -3), angry = spawn(EntityType.PIGLIN, 4);
		stale.setTarget(player);
		wear(0);
		assertNull(stale.getTarget());
		hurt.hurt(level.damageSources().playerAttack(player), 1);
		// Each exception alone keeps the target: the hurt one by its attacker, the angry one by ANGRY_AT.
		hurt.getBrain().eraseMemory(MemoryModuleType.ANGRY_AT);
		angry.getBrain().setMemory(MemoryModuleType.ANGRY_AT, player.getUUID());
		hurt.setTarget(player);
		angry.setTarget(player);
		tick(1);
		assertSame(player, hurt.getTarget());
		assertSame(player, angry.getTarget());
	}
}
