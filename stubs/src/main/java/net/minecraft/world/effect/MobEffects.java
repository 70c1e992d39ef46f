// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import static net.minecraft.world.effect.MobEffectCategory.*;

/**
 * Only three of the game's effects are registered here, and darkness lacks the blend duration the
 * game sets on it.
 */
public class MobEffects {
	public static final Holder<MobEffect> LEVITATION = register("levitation", new MobEffect(HARMFUL, 13565951));
	public static final Holder<MobEffect> DARKNESS = register("darkness", new MobEffect(HARMFUL, 2696993));
	public static final Holder<MobEffect> WITHER = register("wither", new Periodic(HARMFUL, 7561558, 40));

	private static class Periodic extends MobEffect {
		private final int interval;

		Periodic(MobEffectCategory category, int color, int interval) {
			super(category, color);
			this.interval = interval;
		}

		@Override
		public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
			int i = interval >> amplifier;
			return i <= 0 || duration % i == 0;
		}

		@Override
		public boolean applyEffectTick(LivingEntity entity, int amplifier) {
			entity.hurt(entity.damageSources().wither(), 1.0F);
			return true;
		}
	}

	private static Holder<MobEffect> register(String name, MobEffect effect) {
		return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name), effect);
	}
}
