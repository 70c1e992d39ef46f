/*
 * Client-only mod-bus listener that binds the forging altar menu type to the screen built for it.
 * It also declares a small interface for pushing element updates into a screen.
 */
package net.mcreator.ancientforgemastery.init;

import net.mcreator.ancientforgemastery.client.gui.ForgingAltarGUIScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AncientForgemasteryModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(AncientForgemasteryModMenus.FORGING_ALTAR_GUI.get(), ForgingAltarGUIScreen::new);
	}

	/**
	 * An element is picked by its type number and name, and its new state is passed as an Object,
	 * so the caller and the implementing screen must agree on its runtime type.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
