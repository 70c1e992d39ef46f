// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	public static Vec3 getPosAway(PathfinderMob mob, int radius, int verticalDistance, Vec3 avoid) {
		Vec3 away = mob.position().subtract(avoid);
		double len = Math.sqrt(away.x * away.x + away.z * away.z);
		if (len < 1.0E-4)
			return null;
		double r = radius * (0.5 + mob.getRandom().nextDouble() * 0.5);
		// No terrain check here, while the game tests candidates and can return null.
		return new Vec3(mob.getX() + away.x / len * r, mob.getY(), mob.getZ() + away.z / len * r);
	}
}
