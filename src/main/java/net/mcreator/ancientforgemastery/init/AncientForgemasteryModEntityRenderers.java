/*
 * Client-only mod-bus listener that binds renderers when the renderer registration event fires.
 * Two entity types get their renderer constructors. The forging altar's block entity type gets
 * ForgingAltarRenderer, which the game builds through its provider context.
 */
package net.mcreator.ancientforgemastery.init;

import net.mcreator.ancientforgemastery.client.renderer.ForgingAltarRenderer;
import net.mcreator.ancientforgemastery.client.renderer.WardletRenderer;
import net.mcreator.ancientforgemastery.client.renderer.WardlingRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AncientForgemasteryModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(AncientForgemasteryModEntities.WARDLING.get(), WardlingRenderer::new);
		event.registerEntityRenderer(AncientForgemasteryModEntities.WARDLET.get(), WardletRenderer::new);
		// Resolving these holders with get() relies on entity and block entity registration having
		// finished before this event runs.
		event.registerBlockEntityRenderer(AncientForgemasteryModBlockEntities.FORGING_ALTAR.get(), ForgingAltarRenderer::new);
	}
}
