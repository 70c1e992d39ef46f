/*
 * Deferred register for menu types with one entry, the altar menu, plus an interface for menus
 * that expose their custom slots by id.
 */
package net.mcreator.ancientforgemastery.init;

import java.util.Map;

import net.mcreator.ancientforgemastery.world.inventory.ForgingAltarGUIMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AncientForgemasteryModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "ancient_forgemastery");
	/**
	 * IMenuTypeExtension.create makes a type whose client-side constructor also receives the extra
	 * buffer written when the server opens the menu.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<ForgingAltarGUIMenu>> FORGING_ALTAR_GUI = REGISTRY.register("forging_altar_gui", () -> IMenuTypeExtension.create(ForgingAltarGUIMenu::new));

	/**
	 * A menu's custom slots by their slot id (the altar menu: 4 the artifact, 5 and 6 the material
	 * previews).
	 */
	public interface MenuAccessor {
		Map<Integer, Slot> getSlots();
	}
}
