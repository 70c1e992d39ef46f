/*
 * Registry of the mod's mob effects, holding one deferred entry whose supplier creates a
 * HowlingInstinctMobEffect when the registry is filled.
 */
package net.mcreator.ancientforgemastery.init;

import net.mcreator.ancientforgemastery.potion.HowlingInstinctMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AncientForgemasteryModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "ancient_forgemastery");
	public static final DeferredHolder<MobEffect, MobEffect> HOWLING_INSTINCT = REGISTRY.register("howling_instinct", () -> new HowlingInstinctMobEffect());
}
