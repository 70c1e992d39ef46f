/*
 * Makes skeletons move away from players who wear the howling helmet, walking at a distance and
 * sprinting when close. When a skeleton joins a server level, a flee goal is added to its goal
 * selector once. The goal picks the nearest helmeted player, finds a spot farther from them and
 * follows the path there, setting its speed from the distance each tick until the player is gone,
 * unhelmeted or out of range, or the path ends.
 */
package net.mcreator.ancientforgemastery;

import java.util.EnumSet;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class HHSkeletonFlee {
	/// ------------------ CONST ------------------ ///
	private static final float AVOID_RADIUS = 12.0F;
	private static final double WALK_SPEED = 1.0D;
	private static final double SPRINT_SPEED = 1.35D;
	/// ------------------ -------- ------------------ ///


	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide())
			return;
		if (!(event.getEntity() instanceof AbstractSkeleton sk))
			return;

		PathfinderMob mob = sk;
		// Checked by class so a skeleton that joins a level again does not get a second flee goal.
		if (hasGoal(mob.goalSelector, FleeHelmetWearerGoal.class))
			return;
		mob.goalSelector.addGoal(3, new FleeHelmetWearerGoal(mob, AVOID_RADIUS, WALK_SPEED, SPRINT_SPEED));
	}

	private static boolean hasGoal(GoalSelector selector, Class<? extends Goal> type) {
		for (WrappedGoal w : selector.getAvailableGoals())
			if (type.isInstance(w.getGoal()))
				return true;
		return false;
	}


	public static class FleeHelmetWearerGoal extends Goal {
		private final PathfinderMob mob;
		private final float avoidRadius;
		private final double walkSpeed;
		private final double sprintSpeed;

		private Player toAvoid;
		private Path path;

		public FleeHelmetWearerGoal(PathfinderMob mob, float avoidRadius, double walkSpeed, double sprintSpeed) {
			this.mob = mob;
			this.avoidRadius = avoidRadius;
			this.walkSpeed = walkSpeed;
			this.sprintSpeed = sprintSpeed;
			// Only the movement flag is claimed, so goals using other flags, such as looking or
			// targeting, can run at the same time.
			this.setFlags(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			Level level = mob.level();
			Player nearest = null;
			double best = Double.MAX_VALUE;

			// The search area is the skeleton's box grown by the radius on each side, a box rather
			// than a sphere; among helmeted players the smallest squared distance wins.
			for (Player p : level.getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(avoidRadius))) {
				if (!isWearingHowlingHelmet(p))
					continue;
				double d = mob.distanceToSqr(p);
				if (d < best) {
					best = d;
					nearest = p;
				}
			}
			if (nearest == null)
				return false;

			// Looks for a spot up to 16 blocks away horizontally and 7 vertically, away from the
			// player.
			Vec3 away = DefaultRandomPos.getPosAway(mob, 16, 7, nearest.position());
			if (away == null)
				return false;
			// A spot nearer the player than the skeleton is now is rejected, so the skeleton never
			// runs toward them.
			if (nearest.distanceToSqr(away) < nearest.distanceToSqr(mob))
				return false;

			Path pth = mob.getNavigation().createPath(BlockPos.containing(away), 0);
			if (pth == null)
				return false;

			this.toAvoid = nearest;
			this.path = pth;
			return true;
		}

		@Override
		public boolean canContinueToUse() {
			// With radius 12 the flee ends once the player is 14 or more blocks away, the path is
			// finished, or the player dies or takes off the helmet.
			return toAvoid != null && toAvoid.isAlive() && isWearingHowlingHelmet(toAvoid) && !mob.getNavigation().isDone() && mob.distanceTo(toAvoid) < (avoidRadius + 2.0F);
		}

		@Override
		public void start() {
			mob.getNavigation().moveTo(path, walkSpeed);
		}

		@Override
		public void stop() {
			// Clearing the player makes tick do nothing until canUse picks a new one.
			this.toAvoid = null;
		}

		@Override
		public void tick() {
			if (toAvoid == null)
				return;

			// With radius 12, under 7.8 blocks the skeleton moves at speed 1.35, otherwise at 1.0.
			if (mob.distanceTo(toAvoid) < avoidRadius * 0.65F) {
				mob.getNavigation().setSpeedModifier(sprintSpeed);
			} else {
				mob.getNavigation().setSpeedModifier(walkSpeed);
			}
		}

		@Override
		public boolean isInterruptable() {
			return true;
		}

		@Override
		public boolean requiresUpdateEveryTick() {
			return true;
		}
	}

	/// ------------------ HELPER ------------------ ///
	private static boolean isWearingHowlingHelmet(Player p) {
		ItemStack helm = p.getItemBySlot(EquipmentSlot.HEAD);
		return !helm.isEmpty() && helm.getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get();
	}
	/// ------------------ ------ ------------------ ///
}
