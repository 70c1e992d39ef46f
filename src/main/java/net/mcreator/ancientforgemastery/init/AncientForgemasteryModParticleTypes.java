/*
 * Registry of the mod's three particle types in the ancient_forgemastery namespace. Each entry is
 * a SimpleParticleType with no extra data. The matching client providers are bound in
 * AncientForgemasteryModParticles.
 */
package net.mcreator.ancientforgemastery.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AncientForgemasteryModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "ancient_forgemastery");
	/**
	 * false means these particles obey the client's particle setting rather than always spawning.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> EMBER_SPARK = REGISTRY.register("ember_spark", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> GAUNTLET_STEAM = REGISTRY.register("gauntlet_steam", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> HOWLING_HELMET_BREAK = REGISTRY.register("howling_helmet_break", () -> new SimpleParticleType(false));
}
