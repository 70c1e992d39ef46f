// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

// Plain navigation: a path is its end point, and the mob walks straight to it.
public class PathNavigation {
	protected final Mob mob;
	protected Path path;
	protected double speedModifier;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	/**
	 * Never null here, unlike the game's search on an unreachable target.
	 */
	public Path createPath(BlockPos pos, int accuracy) {
		return new Path(pos, accuracy);
	}

	public boolean moveTo(Path path, double speed) {
		this.path = path;
		this.speedModifier = speed;
		return path != null;
	}

	public void setSpeedModifier(double speed) {
		speedModifier = speed;
	}

	public boolean isDone() {
		return path == null;
	}

	public void stop() {
		path = null;
	}

	public void tick() {
		if (path == null)
			return;
		Vec3 to = Vec3.atBottomCenterOf(path.getTarget()).subtract(mob.position());
		double dist = Math.sqrt(to.x * to.x + to.z * to.z);
		if (dist <= Math.max(0.5, path.getAccuracy())) {
			stop();
			return;
		}
		double step = Math.min(dist, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier);
		// Moves by setPos through blocks, while the game steers via the move control.
		mob.setPos(mob.getX() + to.x / dist * step, mob.getY(), mob.getZ() + to.z / dist * step);
		mob.setYRot((float) (Math.atan2(to.z, to.x) * 180.0 / Math.PI) - 90.0F);
	}
}
