// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

// Piglins keep their target in the brain, as the game's do.
public abstract class AbstractPiglin extends Monster {
	protected AbstractPiglin(EntityType<? extends AbstractPiglin> type, Level level) {
		super(type, level);
	}

	@Override
	public LivingEntity getTarget() {
		return getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).orElse(null);
	}

	@Override
	protected void applyTarget(LivingEntity target) {
		getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, target);
	}

	@Override
	public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) {
		boolean hurt = super.hurt(source, amount);
		if (hurt && source.getEntity() instanceof LivingEntity attacker) {
			getBrain().setMemory(MemoryModuleType.HURT_BY_ENTITY, attacker);
			getBrain().setMemory(MemoryModuleType.ANGRY_AT, attacker.getUUID());
		}
		return hurt;
	}
}
