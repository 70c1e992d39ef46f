// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * NeoForge also has a Pre event, which this stub lacks.
 */
public abstract class LivingConversionEvent extends LivingEvent {
	public LivingConversionEvent(LivingEntity entity) {
		super(entity);
	}

	public static class Post extends LivingConversionEvent {
		private final LivingEntity outcome;

		public Post(LivingEntity entity, LivingEntity outcome) {
			super(entity);
			this.outcome = outcome;
		}

		public LivingEntity getOutcome() {
			return outcome;
		}
	}
}
