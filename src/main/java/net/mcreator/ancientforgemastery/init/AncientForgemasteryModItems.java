/*
 * Holds the mod's item registry and its deferred item entries. These are plain items, two spawn
 * eggs, armour pieces built from nested classes, and block items that share their block's id. The
 * private block helpers wrap a block holder in a BlockItem lazily. The nested client handler runs
 * at client setup and lends the shield item the vanilla shield's blocking model property.
 */
package net.mcreator.ancientforgemastery.init;

import net.mcreator.ancientforgemastery.item.AnchoredEnderPearlItem;
import net.mcreator.ancientforgemastery.item.CollectorMedallionItem;
import net.mcreator.ancientforgemastery.item.EchoingWardItem;
import net.mcreator.ancientforgemastery.item.ElixirOfVitalityItem;
import net.mcreator.ancientforgemastery.item.EmberBlossomItem;
import net.mcreator.ancientforgemastery.item.EmptyWarpingLanternItem;
import net.mcreator.ancientforgemastery.item.EnchantingTomeItem;
import net.mcreator.ancientforgemastery.item.HowlingItem;
import net.mcreator.ancientforgemastery.item.IronRootsItem;
import net.mcreator.ancientforgemastery.item.IronboundGauntletItem;
import net.mcreator.ancientforgemastery.item.PrimordialSoulstoneItem;
import net.mcreator.ancientforgemastery.item.RavagerHornItem;
import net.mcreator.ancientforgemastery.item.RavagingClawsItem;
import net.mcreator.ancientforgemastery.item.RemnantArtifactItem;
import net.mcreator.ancientforgemastery.item.ShieldOfVindicationItem;
import net.mcreator.ancientforgemastery.item.SoulstoneItem;
import net.mcreator.ancientforgemastery.item.SpectralItem;
import net.mcreator.ancientforgemastery.item.WarpedEnderPearlItem;
import net.mcreator.ancientforgemastery.item.WarpingLanternItem;
import net.mcreator.ancientforgemastery.item.WolfFurItem;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AncientForgemasteryModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("ancient_forgemastery");
	public static final DeferredItem<Item> REMNANT_ARTIFACT = REGISTRY.register("remnant_artifact", RemnantArtifactItem::new);
	public static final DeferredItem<Item> RAVAGER_HORN = REGISTRY.register("ravager_horn", RavagerHornItem::new);
	public static final DeferredItem<Item> SOULSTONE = REGISTRY.register("soulstone", SoulstoneItem::new);
	public static final DeferredItem<Item> ANCHORED_ENDER_PEARL = REGISTRY.register("anchored_ender_pearl", AnchoredEnderPearlItem::new);
	public static final DeferredItem<Item> COLLECTOR_MEDALLION = REGISTRY.register("collector_medallion", CollectorMedallionItem::new);
	public static final DeferredItem<Item> WARPING_LANTERN = REGISTRY.register("warping_lantern", WarpingLanternItem::new);
	public static final DeferredItem<Item> EMPTY_WARPING_LANTERN = REGISTRY.register("empty_warping_lantern", EmptyWarpingLanternItem::new);
	public static final DeferredItem<Item> RAVAGING_CLAWS = REGISTRY.register("ravaging_claws", RavagingClawsItem::new);
	public static final DeferredItem<Item> SHIELD_OF_VINDICATION = REGISTRY.register("shield_of_vindication", ShieldOfVindicationItem::new);
	/**
	 * The item is registered under the block's id path, so this entry becomes
	 * ancient_forgemastery:warping_lantern_block.
	 */
	public static final DeferredItem<Item> WARPING_LANTERN_BLOCK = block(AncientForgemasteryModBlocks.WARPING_LANTERN_BLOCK);
	public static final DeferredItem<Item> EMPTY_WARPING_LANTERN_BLOCK = block(AncientForgemasteryModBlocks.EMPTY_WARPING_LANTERN_BLOCK);
	public static final DeferredItem<Item> FORGING_ALTAR = block(AncientForgemasteryModBlocks.FORGING_ALTAR);
	public static final DeferredItem<Item> ELIXIR_OF_VITALITY = REGISTRY.register("elixir_of_vitality", ElixirOfVitalityItem::new);
	public static final DeferredItem<Item> PRIMORDIAL_SOULSTONE = REGISTRY.register("primordial_soulstone", PrimordialSoulstoneItem::new);
	public static final DeferredItem<Item> ECHOING_WARD = REGISTRY.register("echoing_ward", EchoingWardItem::new);
	/**
	 * The two ints are the egg's primary and secondary colours; the entity is passed as a holder,
	 * so it is resolved only when needed.
	 */
	public static final DeferredItem<Item> WARDLING_SPAWN_EGG = REGISTRY.register("wardling_spawn_egg", () -> new DeferredSpawnEggItem(AncientForgemasteryModEntities.WARDLING, -16563888, -16372169, new Item.Properties()));
	/**
	 * This egg shares the same primary colour as the one above and differs only in the secondary
	 * colour.
	 */
	public static final DeferredItem<Item> WARDLET_SPAWN_EGG = REGISTRY.register("wardlet_spawn_egg", () -> new DeferredSpawnEggItem(AncientForgemasteryModEntities.WARDLET, -16563888, -8283768, new Item.Properties()));
	public static final DeferredItem<Item> EMBER_BLOSSOM = REGISTRY.register("ember_blossom", EmberBlossomItem::new);
	public static final DeferredItem<Item> EMBER_BLOSSOM_BLOCK = block(AncientForgemasteryModBlocks.EMBER_BLOSSOM_BLOCK);
	/**
	 * Helmet and Boots are nested constructors inside their armour classes, so each class can hold
	 * several armour pieces.
	 */
	public static final DeferredItem<Item> HOWLING_HELMET = REGISTRY.register("howling_helmet", HowlingItem.Helmet::new);
	public static final DeferredItem<Item> WARPED_ENDER_PEARL = REGISTRY.register("warped_ender_pearl", WarpedEnderPearlItem::new);
	public static final DeferredItem<Item> IRONBOUND_GAUNTLET = REGISTRY.register("ironbound_gauntlet", IronboundGauntletItem::new);
	public static final DeferredItem<Item> IRON_ROOTS = REGISTRY.register("iron_roots", IronRootsItem::new);
	public static final DeferredItem<Item> WOLF_FUR = REGISTRY.register("wolf_fur", WolfFurItem::new);
	public static final DeferredItem<Item> ENCHANTING_TOME = REGISTRY.register("enchanting_tome", EnchantingTomeItem::new);
	public static final DeferredItem<Item> SPECTRAL_BOOTS = REGISTRY.register("spectral_boots", SpectralItem.Boots::new);

	/**
	 * Uses default item properties; call the two-argument form to set stack size or other
	 * properties.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * block.get() stays inside the supplier, so the block is only looked up when items are
	 * registered, after blocks; the properties object is captured and used once by that supplier.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}

	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ItemsClientSideHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public static void clientLoad(FMLClientSetupEvent event) {
			// enqueueWork defers this to the main thread after parallel setup. The vanilla
			// shield's minecraft:blocking property function is copied so that this shield's model
			// overrides can switch to the blocking pose.
			event.enqueueWork(() -> ItemProperties.register(SHIELD_OF_VINDICATION.get(), ResourceLocation.parse("minecraft:blocking"), ItemProperties.getProperty(new ItemStack(Items.SHIELD), ResourceLocation.parse("minecraft:blocking"))));
		}
	}
}
