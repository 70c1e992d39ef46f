// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.ai.memory;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

public class MemoryModuleType<U> {
	public static final MemoryModuleType<LivingEntity> ATTACK_TARGET = new MemoryModuleType<>("attack_target");
	public static final MemoryModuleType<LivingEntity> HURT_BY_ENTITY = new MemoryModuleType<>("hurt_by_entity");
	public static final MemoryModuleType<UUID> ANGRY_AT = new MemoryModuleType<>("angry_at");
	private final String name;

	public MemoryModuleType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Uses a fixed prefix here, while the game reads the id from its registry.
		return "minecraft:" + name;
	}
}
