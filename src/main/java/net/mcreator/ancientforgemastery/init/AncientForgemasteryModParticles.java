/*
 * Client-only mod-bus listener that links each registered particle type to its client factory.
 * Each factory receives the sprite set loaded for that particle, so the particle's textures must
 * exist under the same id.
 */
package net.mcreator.ancientforgemastery.init;

import net.mcreator.ancientforgemastery.client.particle.EmberSparkParticle;
import net.mcreator.ancientforgemastery.client.particle.GauntletSteamParticle;
import net.mcreator.ancientforgemastery.client.particle.HowlingHelmetBreakParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AncientForgemasteryModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// The type must be resolved from the registry first, which this event can rely on, and
		// each provider method must accept a sprite set.
		event.registerSpriteSet(AncientForgemasteryModParticleTypes.EMBER_SPARK.get(), EmberSparkParticle::provider);
		event.registerSpriteSet(AncientForgemasteryModParticleTypes.GAUNTLET_STEAM.get(), GauntletSteamParticle::provider);
		event.registerSpriteSet(AncientForgemasteryModParticleTypes.HOWLING_HELMET_BREAK.get(), HowlingHelmetBreakParticle::provider);
	}
}
