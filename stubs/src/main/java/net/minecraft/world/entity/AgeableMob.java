// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	protected int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	@Override
	public boolean isBaby() {
		return age < 0;
	}

	public void setBaby(boolean baby) {
		setAge(baby ? -24000 : 0);
	}

	@Override
	public void tick() {
		super.tick();
		if (age < 0)
			age++;
		else if (age > 0)
			age--;
	}
}
