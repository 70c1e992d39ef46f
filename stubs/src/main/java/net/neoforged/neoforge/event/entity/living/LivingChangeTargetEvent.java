// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingChangeTargetEvent extends LivingEvent implements ICancellableEvent {
	/**
	 * Final here; NeoForge lets listeners replace the target with setNewAboutToBeSetTarget.
	 */
	private final LivingEntity newTarget;

	public LivingChangeTargetEvent(LivingEntity entity, LivingEntity originalTarget, ILivingTargetType targetType) {
		super(entity);
		this.newTarget = originalTarget;
	}

	public LivingEntity getNewAboutToBeSetTarget() {
		return newTarget;
	}

	public interface ILivingTargetType {
	}

	public enum LivingTargetType implements ILivingTargetType {
		MOB_TARGET
	}
}
