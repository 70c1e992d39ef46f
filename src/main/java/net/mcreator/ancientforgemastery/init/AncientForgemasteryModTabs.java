/*
 * Builds the mod's own creative tab and also adds selected items to vanilla tabs. The custom tab
 * is registered through a deferred register. Its icon and contents are suppliers, so item holders
 * are only resolved when the game asks for them, after item registration. The static event handler
 * is picked up on the mod bus by the subscriber annotation and fires once for each tab whose
 * contents are being built.
 */
package net.mcreator.ancientforgemastery.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AncientForgemasteryModTabs {
	/**
	 * Must be attached to the mod event bus like the other deferred registers, or the tab never
	 * appears.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "ancient_forgemastery");
	/**
	 * The icon supplier is evaluated lazily, so referencing the artifact item here is allowed even
	 * though items register separately.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ANCIENT_FORGEMASTERY = REGISTRY.register("ancient_forgemastery",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.ancient_forgemastery.ancient_forgemastery")).icon(() -> new ItemStack(AncientForgemasteryModItems.REMNANT_ARTIFACT.get()))
					.displayItems((parameters, tabData) -> {
						// Entries appear in the tab in exactly this order. Spawn eggs are left out
						// here and are placed only in the vanilla spawn egg tab below.
						tabData.accept(AncientForgemasteryModItems.COLLECTOR_MEDALLION.get());
						tabData.accept(AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get());
						tabData.accept(AncientForgemasteryModItems.WARPING_LANTERN.get());
						tabData.accept(AncientForgemasteryModItems.HOWLING_HELMET.get());
						tabData.accept(AncientForgemasteryModItems.RAVAGING_CLAWS.get());
						tabData.accept(AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get());
						tabData.accept(AncientForgemasteryModItems.ECHOING_WARD.get());
						tabData.accept(AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get());
						tabData.accept(AncientForgemasteryModItems.ENCHANTING_TOME.get());
						tabData.accept(AncientForgemasteryModItems.SPECTRAL_BOOTS.get());
						tabData.accept(AncientForgemasteryModItems.REMNANT_ARTIFACT.get());
						tabData.accept(AncientForgemasteryModItems.RAVAGER_HORN.get());
						tabData.accept(AncientForgemasteryModItems.WOLF_FUR.get());
						tabData.accept(AncientForgemasteryModItems.SOULSTONE.get());
						tabData.accept(AncientForgemasteryModItems.PRIMORDIAL_SOULSTONE.get());
						tabData.accept(AncientForgemasteryModItems.IRON_ROOTS.get());
						// Blocks cannot go into a tab directly, so the altar is added through its
						// block item.
						tabData.accept(AncientForgemasteryModBlocks.FORGING_ALTAR.get().asItem());
					}).build());

	/**
	 * Static method on a mod-bus subscriber, so it needs no instance and runs for every tab being
	 * populated.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Only one branch matches per event, so each item lands in at most one vanilla tab per
		// call. Tabs not listed receive nothing from this mod.
		if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			tabData.accept(AncientForgemasteryModItems.REMNANT_ARTIFACT.get());
			tabData.accept(AncientForgemasteryModItems.RAVAGER_HORN.get());
			tabData.accept(AncientForgemasteryModItems.SOULSTONE.get());
			tabData.accept(AncientForgemasteryModItems.PRIMORDIAL_SOULSTONE.get());
			tabData.accept(AncientForgemasteryModItems.IRON_ROOTS.get());
			tabData.accept(AncientForgemasteryModItems.WOLF_FUR.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
			tabData.accept(AncientForgemasteryModBlocks.FORGING_ALTAR.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			// Adding a spawn egg twice, here and in the custom tab list, would show it in both
			// places. Currently it appears only here.
			tabData.accept(AncientForgemasteryModItems.WARDLING_SPAWN_EGG.get());
			tabData.accept(AncientForgemasteryModItems.WARDLET_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			// The combat tab gets wearable and wielded gear. Consumables such as the elixir,
			// lantern and tome stay only in the custom tab.
			tabData.accept(AncientForgemasteryModItems.RAVAGING_CLAWS.get());
			tabData.accept(AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get());
			tabData.accept(AncientForgemasteryModItems.HOWLING_HELMET.get());
			tabData.accept(AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get());
			tabData.accept(AncientForgemasteryModItems.SPECTRAL_BOOTS.get());
		}
	}
}
