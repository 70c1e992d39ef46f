/*
 * Sets the custom model data of a tracked item stack to 0 or 1 on the server. The value depends on
 * the position stored in the stack's custom data: whether it is in the holder's dimension, within
 * a range that grows with level, and holds an EMPTY_WARPING_LANTERN_BLOCK with two non-occluding
 * blocks above it. The single static method is meant to be called again and again with the holder
 * and the stack, and it limits how often it does work by the entity's tickCount.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AEPVisualProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double teleportRange = 0;
		double currentTick = 0;
		double yposaep = 0;
		double dx = 0;
		double dy = 0;
		double dz = 0;
		double zposaep = 0;
		double xposaep = 0;
		// Work happens only on the server, on every twentieth tick of the entity's age, and only
		// for stacks whose custom data flag af:warpingLanternTracked is true; each custom data
		// read copies the tag afresh.
		if (!world.isClientSide() && entity.tickCount % 20 == 0 && (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:warpingLanternTracked"))) {
			// A stack being held is checked every 20 ticks and any other stack every 100. Holding
			// is tested by reference identity with the hand stacks, not by item type.
			if (entity.tickCount % 100 == 0 || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY) == itemstack || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY) == itemstack) {
				// A missing af:lvl reads as 0, so levels 0 and 1 both give 8000, while level 3
				// gives 24000.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") <= 1) {
					teleportRange = 8000;
				} else {
					teleportRange = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 8000);
				}
				xposaep = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpos"));
				yposaep = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:ypos"));
				zposaep = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:zpos"));
				dx = (entity.getX()) - xposaep;
				dy = (entity.getY()) - yposaep;
				dz = (entity.getZ()) - zposaep;
				// Distance is compared squared to avoid a square root: from (100, 64, 100) to a
				// stored (0, 64, 0) gives 20000, well within 8000 squared = 64,000,000.
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:dimensionID")).equals(entity.level().dimension().location().toString()) && (dx * dx + dy * dy + dz * dz <= (teleportRange * teleportRange))) {
					// If the chunk at the stored position is not loaded, the model data is left
					// unchanged.
					if ((world instanceof Level _lvl ? _lvl.isLoaded(BlockPos.containing(xposaep, yposaep, zposaep)) : false)) {
						if (world.getBlockState(BlockPos.containing(xposaep, yposaep, zposaep)).getBlock() == AncientForgemasteryModBlocks.EMPTY_WARPING_LANTERN_BLOCK.get() && (world.getBlockState(BlockPos.containing(xposaep, yposaep + 1, zposaep)).canOcclude() == false) && (world.getBlockState(BlockPos.containing(xposaep, yposaep + 2, zposaep)).canOcclude() == false)) {
							// Each write is skipped when the value already matches, so the stack
							// is not modified on every check.
							if ((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0))).value() != 0) {
								itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
							}
						} else {
							if ((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0))).value() != 1) {
								itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
							}
						}
					}
				} else {
					if ((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0))).value() != 1) {
						itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
					}
				}
			}
		}
	}
}
