/*
 * Client-only mod-bus listener that tells the game how to build each model layer used by the mod's
 * entities and armour. Each model class's LAYER_LOCATION is paired with its own createBodyLayer
 * supplier. The game calls these suppliers when it bakes layers. Any renderer that asks for a
 * layer not registered here finds no definition to bake from.
 */
package net.mcreator.ancientforgemastery.init;

import net.mcreator.ancientforgemastery.client.model.Modelhowling_helmet;
import net.mcreator.ancientforgemastery.client.model.Modelspectral_boots_down;
import net.mcreator.ancientforgemastery.client.model.Modelspectral_boots_open;
import net.mcreator.ancientforgemastery.client.model.Modelspectral_boots_up;
import net.mcreator.ancientforgemastery.client.model.Modelspectral_eyes;
import net.mcreator.ancientforgemastery.client.model.Modelwardlet;
import net.mcreator.ancientforgemastery.client.model.Modelwardling;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AncientForgemasteryModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each pair must use the same class on both sides; registration order has no effect.
		event.registerLayerDefinition(Modelwardlet.LAYER_LOCATION, Modelwardlet::createBodyLayer);
		event.registerLayerDefinition(Modelspectral_boots_open.LAYER_LOCATION, Modelspectral_boots_open::createBodyLayer);
		event.registerLayerDefinition(Modelspectral_boots_up.LAYER_LOCATION, Modelspectral_boots_up::createBodyLayer);
		event.registerLayerDefinition(Modelspectral_eyes.LAYER_LOCATION, Modelspectral_eyes::createBodyLayer);
		event.registerLayerDefinition(Modelwardling.LAYER_LOCATION, Modelwardling::createBodyLayer);
		event.registerLayerDefinition(Modelhowling_helmet.LAYER_LOCATION, Modelhowling_helmet::createBodyLayer);
		event.registerLayerDefinition(Modelspectral_boots_down.LAYER_LOCATION, Modelspectral_boots_down::createBodyLayer);
	}
}
