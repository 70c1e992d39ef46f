package net.mcreator.ancientforgemastery.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.LevelAccessor;

/**
 * Keeps the shield's "af:sov_off" flag and its model in step: an off shield turns on again once
 * its item cooldown is over, and shows the cooldown model (1) everywhere but in the main hand,
 * where it has no cooldown and shows model 0, as SOVUnequip expects. Runs only on the server.
 */
public class SOVVisualProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!world.isClientSide()) {
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:sov_off")
					&& !(entity instanceof Player _plr && _plr.getCooldowns().isOnCooldown(itemstack.getItem())))
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("af:sov_off", false));
			int _cmd = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:sov_off") && !(entity instanceof LivingEntity _livEnt && _livEnt.getMainHandItem() == itemstack) ? 1 : 0;
			// Written only when it changes.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != _cmd)
				itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(_cmd));
		}
	}
}
