/*
 * Emits the Howling Helmet particle trail while a player's howling instinct is active. It runs on
 * the server only and is gated by the HH_ON player variable that HHMainOnProcedure sets. The
 * helmet's af_particleDelay value acts as a countdown: each call with a nonzero value lowers it by
 * 1. When it reaches 0, one particle is spawned at head height and the counter is refilled from
 * af_setParticleDelay. With the reload value of 3, the counter runs 3, 2, 1, 0, so a particle
 * appears once every four calls.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModParticleTypes;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class HHParticlesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double forwardShift = 0;
		double forwardOffset = 0;
		double pitch = 0;
		if (!world.isClientSide() && entity instanceof Player && (entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).HH_ON) {
			// A missing af_particleDelay reads as 0, so the first call after activation spawns
			// immediately. The test is exact equality with 0.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af_particleDelay") == 0) {
				// Spawn particles at head height, shifted forward and tilted with the pitch when the entity is crouched or swimming
				if ((entity.getBbHeight() / entity.getDimensions(Pose.STANDING).height()) >= 0.5) {
					forwardShift = 0;
					pitch = 0;
				} else {
					forwardShift = 1;
					if (entity.onGround() && !entity.isInFluidType()) {
						pitch = 0;
					} else {
						pitch = Math.toRadians(entity.getXRot());
					}
				}
				// Same placement as in HHMainOnProcedure: 0.72 blocks forward for a standing
				// height of 1.8, applied only when the hitbox is under half its standing height.
				forwardOffset = entity.getDimensions(Pose.STANDING).height() / 2.5;
				// A single particle per spawn, unlike the 40-particle burst at activation.
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (AncientForgemasteryModParticleTypes.HOWLING_HELMET_BREAK.get()),
							entity.getX() + Math.sin(Math.toRadians(entity.getVisualRotationYInDegrees())) * -1 * forwardOffset * forwardShift * Math.cos(pitch), entity.getY() + entity.getBbHeight() + Math.sin(pitch) * -1 * forwardOffset,
							entity.getZ() + Math.cos(Math.toRadians(entity.getVisualRotationYInDegrees())) * forwardOffset * forwardShift * Math.cos(pitch), 1, 0.2, 0.2, 0.2, 0.01);
				{
					String _setval = "af_particleDelay";
					// Refills the countdown from af_setParticleDelay; if that key is absent it
					// reads 0 and a particle is spawned on every call.
					double _setval2 = ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af_setParticleDelay");
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY, tag -> tag.putDouble(_setval, _setval2));
				}
			} else {
				{
					String _setval = "af_particleDelay";
					double _setval2 = ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af_particleDelay") - 1;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY, tag -> tag.putDouble(_setval, _setval2));
				}
			}
		}
	}
}
