package net.mcreator.ancientforgemastery.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Beneficial marker effect with no behaviour of its own. It is applied without particles or icon
 * while the howling instinct lasts.
 */
public class HowlingInstinctMobEffect extends MobEffect {
	public HowlingInstinctMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6710887);
	}
}
