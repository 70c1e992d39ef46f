// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected double x, y, z, xd, yd, zd;
	protected boolean removed;
	protected final RandomSource random = RandomSource.create();
	protected int age, lifetime;
	protected float friction = 0.98F;

	protected Particle(ClientLevel level, double x, double y, double z) {
		setPos(x, y, z);
		lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
	}

	/**
	 * Unlike the game, this applies no gravity, and move shifts the position without block
	 * collision.
	 */
	public void tick() {
		if (age++ >= lifetime) {
			remove();
			return;
		}
		move(xd, yd, zd);
		xd *= friction;
		yd *= friction;
		zd *= friction;
	}

	public abstract ParticleRenderType getRenderType();

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void move(double dx, double dy, double dz) {
		setPos(x + dx, y + dy, z + dz);
	}
}
