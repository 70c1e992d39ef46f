// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected final ClientLevel level;
	protected double xo, yo, zo, x, y, z, xd, yd, zd;
	protected boolean onGround, hasPhysics = true, removed, speedUpWhenYMotionIsBlocked;
	protected float bbWidth = 0.6F, bbHeight = 1.8F;
	protected final RandomSource random = RandomSource.create();
	protected int age, lifetime;
	protected float gravity, rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F, roll, oRoll, friction = 0.98F;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		setSize(0.2F, 0.2F);
		setPos(x, y, z);
		xo = x;
		yo = y;
		zo = z;
		lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
	}

	public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
		this(level, x, y, z);
		setParticleSpeed(xd, yd, zd);
	}

	public Particle setParticleSpeed(double xd, double yd, double zd) {
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
		return this;
	}

	public Particle setPower(float power) {
		xd *= power;
		yd = (yd - 0.1) * power + 0.1;
		zd *= power;
		return this;
	}

	public Particle scale(float scale) {
		setSize(0.2F * scale, 0.2F * scale);
		return this;
	}

	public void setColor(float r, float g, float b) {
		rCol = r;
		gCol = g;
		bCol = b;
	}

	protected void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setLifetime(int lifetime) {
		this.lifetime = lifetime;
	}

	public int getLifetime() {
		return lifetime;
	}

	public void tick() {
		xo = x;
		yo = y;
		zo = z;
		if (age++ >= lifetime) {
			remove();
			return;
		}
		yd -= 0.04 * gravity;
		move(xd, yd, zd);
		xd *= friction;
		yd *= friction;
		zd *= friction;
		if (onGround) {
			xd *= 0.7F;
			zd *= 0.7F;
		}
	}

	public abstract ParticleRenderType getRenderType();

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	protected void setSize(float width, float height) {
		bbWidth = width;
		bbHeight = height;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void move(double dx, double dy, double dz) {
		setPos(x + dx, y + dy, z + dz);
	}

	protected int getLightColor(float partialTick) {
		return LightTexture.FULL_SKY;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getAge() {
		return age;
	}

	public String toString() {
		return getClass().getSimpleName() + ", Pos (" + x + "," + y + "," + z + "), RGBA (" + rCol + "," + gCol + "," + bCol + "," + alpha + "), Age " + age;
	}
}
