// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.ai.memory;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class MemoryModuleType<U> {
	public static final MemoryModuleType<LivingEntity> ATTACK_TARGET = new MemoryModuleType<>("attack_target");
	public static final MemoryModuleType<LivingEntity> HURT_BY_ENTITY = new MemoryModuleType<>("hurt_by_entity");
	public static final MemoryModuleType<UUID> ANGRY_AT = new MemoryModuleType<>("angry_at");
	public static final MemoryModuleType<Boolean> UNIVERSAL_ANGER = new MemoryModuleType<>("universal_anger");
	public static final MemoryModuleType<LivingEntity> AVOID_TARGET = new MemoryModuleType<>("avoid_target");
	public static final MemoryModuleType<Player> NEAREST_VISIBLE_PLAYER = new MemoryModuleType<>("nearest_visible_player");
	public static final MemoryModuleType<Boolean> ADMIRING_ITEM = new MemoryModuleType<>("admiring_item");
	public static final MemoryModuleType<BlockPos> WALK_TARGET = new MemoryModuleType<>("walk_target");
	private final String name;

	public MemoryModuleType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "minecraft:" + name;
	}
}
