/*
 * Holds the mod's block registry in the ancient_forgemastery namespace and four deferred block
 * entries. Each constructor reference runs only when the registry is filled, so these holders must
 * not be resolved with get() before then. The item registry reuses these same holders to create a
 * matching block item for each block.
 */
package net.mcreator.ancientforgemastery.init;

import net.mcreator.ancientforgemastery.block.EmberBlossomBlockBlock;
import net.mcreator.ancientforgemastery.block.EmptyWarpingLanternBlockBlock;
import net.mcreator.ancientforgemastery.block.ForgingAltarBlock;
import net.mcreator.ancientforgemastery.block.WarpingLanternBlockBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AncientForgemasteryModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("ancient_forgemastery");
	public static final DeferredBlock<Block> WARPING_LANTERN_BLOCK = REGISTRY.register("warping_lantern_block", WarpingLanternBlockBlock::new);
	public static final DeferredBlock<Block> EMPTY_WARPING_LANTERN_BLOCK = REGISTRY.register("empty_warping_lantern_block", EmptyWarpingLanternBlockBlock::new);
	public static final DeferredBlock<Block> FORGING_ALTAR = REGISTRY.register("forging_altar", ForgingAltarBlock::new);
	public static final DeferredBlock<Block> EMBER_BLOSSOM_BLOCK = REGISTRY.register("ember_blossom_block", EmberBlossomBlockBlock::new);
}
