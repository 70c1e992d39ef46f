/*
 * Deferred register for the mod's block entity types, attached to the mod bus by the main class;
 * its one entry ties ForgingAltarBlockEntity to the altar block.
 */
package net.mcreator.ancientforgemastery.init;

import net.mcreator.ancientforgemastery.block.entity.ForgingAltarBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AncientForgemasteryModBlockEntities {
	/**
	 * Entries resolve during registration, after blocks, so the altar block holder's get() inside
	 * the supplier is already bound; build(null) gives no data fixer type.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "ancient_forgemastery");
	/**
	 * Every state of the altar block carries this block entity.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ForgingAltarBlockEntity>> FORGING_ALTAR = REGISTRY.register("forging_altar",
			() -> BlockEntityType.Builder.of(ForgingAltarBlockEntity::new, AncientForgemasteryModBlocks.FORGING_ALTAR.get()).build(null));
}
