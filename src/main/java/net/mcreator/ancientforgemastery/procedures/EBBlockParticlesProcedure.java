/*
 * Spawns one ember spark particle at a random point just above the centre of the block at x, y, z,
 * drifting slightly sideways; each call adds a single particle.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.LevelAccessor;

public class EBBlockParticlesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double px = 0;
		double py = 0;
		double pz = 0;
		double radius = 0;
		double angle = 0;
		double rad = 0;
		double offx = 0;
		double offz = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double vx = 0;
		double vz = 0;
		double offy = 0;
		px = x + 0.5;
		py = y + 0.6;
		pz = z + 0.5;
		// A radius up to 0.3 and a random angle place the particle within a 0.3-wide disc around
		// the centre, 0.6 to 0.8 above the block's base.
		radius = Math.random() * 0.3;
		angle = Math.random() * 360;
		// degrees to radians
		rad = angle * 0.017453292519943295;
		offx = Math.cos(rad) * radius;
		offy = Math.random() * 0.2;
		offz = Math.sin(rad) * radius;
		sx = px + offx;
		sy = py + offy;
		sz = pz + offz;
		// Each horizontal speed lies between -0.03 and 0.03, and the vertical speed is zero.
		vx = (Math.random() - 0.5) * 0.06;
		vz = (Math.random() - 0.5) * 0.06;
		world.addParticle((SimpleParticleType) AncientForgemasteryModParticleTypes.EMBER_SPARK.get(), sx, sy, sz, vx, 0, vz);
	}
}
