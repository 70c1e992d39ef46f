/*
 * Lets a player wearing the Howling Helmet survive one killing blow. The handler runs on each
 * living death, but only on the server and only for players. It checks that the helmet is worn, is
 * not on cooldown, is not already active, and that the damage source is not excluded. It then
 * cancels the death, sets health to 2 and derives the effect duration and cooldown from the
 * helmet's level. It writes state both to the player's variables and to the helmet's custom data;
 * HH_ON and af_setParticleDelay are later read by HHParticlesProcedure. Finally it applies the
 * Howling Instinct effect and plays particles and sounds.
 */
package net.mcreator.ancientforgemastery.procedures;

import javax.annotation.Nullable;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMobEffects;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModParticleTypes;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class HHMainOnProcedure {
	/**
	 * HIGH priority runs this before listeners at normal or lower priority, so they see the death
	 * after it has been cancelled.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getSource(), event.getEntity());
		}
	}

	/**
	 * With no event there is nothing to cancel, so all effects apply but the death itself goes
	 * ahead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, DamageSource damagesource, Entity entity) {
		execute(null, world, x, y, z, damagesource, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, DamageSource damagesource, Entity entity) {
		if (damagesource == null || entity == null)
			return;
		double forwardShift = 0;
		double forwardOffset = 0;
		double pitch = 0;
		// HH_ON must be false, so a second lethal hit during an active instinct is not caught
		// again. Deaths from the mod's own howling_instinct_attack, /kill, the void and the world
		// border always go through.
		if (!world.isClientSide() && entity instanceof Player && (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get())
				&& (!(entity instanceof Player _plr ? _plr.getCooldowns().isOnCooldown((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem()) : false)) && ((!(entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).HH_ON && !damagesource.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("ancient_forgemastery:howling_instinct_attack"))))
						&& (!damagesource.is(DamageTypes.GENERIC_KILL)) && (!damagesource.is(DamageTypes.FELL_OUT_OF_WORLD)) && (!damagesource.is(DamageTypes.OUTSIDE_BORDER))))) {
			// A helmet without an af:lvl tag reads as 0, so unlevelled and level-1 helmets both
			// take this fixed branch of 160 ticks duration and 1600 cooldown.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:lvl") <= 1) {
				{
					AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
					_vars.HH_DURATION = 160.0;
					_vars.HH_COOLDOWN = 1600.0;
					_vars.markSyncDirty();
				}
				{
					String _setval = "af_howlingDuration";
					double _setval2 = 160.0D;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY, tag -> tag.putDouble(_setval, _setval2));
				}
			} else {
				{
					AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
					// Duration grows by 80 and cooldown falls by 200 per level. Level 2 gives
					// 80+160=240 and 1800-400=1400; level 3 gives 320 and 1200. Level 1 would give
					// 160 and 1600, matching the fixed branch above.
					_vars.HH_DURATION = 80 + ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:lvl") * 80;
					_vars.HH_COOLDOWN = 1800 - ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:lvl") * 200;
					_vars.markSyncDirty();
				}
				{
					// The same duration is mirrored onto the helmet stack under
					// af_howlingDuration, so stack-based logic can read it without the player
					// variables.
					String _setval = "af_howlingDuration";
					double _setval2 = 80 + ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("af:lvl") * 80;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY, tag -> tag.putDouble(_setval, _setval2));
				}
			}
			{
				AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
				// Setting HH_ON blocks retriggering through the check above and enables particle
				// spawning in HHParticlesProcedure.
				_vars.HH_ON = true;
				_vars.markSyncDirty();
			}
			{
				Entity _ent = entity;
				if (_ent instanceof LivingEntity _livingEntity) {
					ItemStack _stktoadd = _livingEntity.getItemBySlot(EquipmentSlot.HEAD);
					if (!_stktoadd.isEmpty()) {
						// The helmet is tagged with custom model data 1 while the instinct is
						// active.
						_stktoadd.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
					}
				}
			}
			{
				String _setval = "af_howlingState";
				double _setval2 = 1.0;
				CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY, tag -> tag.putDouble(_setval, _setval2));
			}
			{
				String _setval = "af_lastHowlingState";
				double _setval2 = 1.0;
				CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY, tag -> tag.putDouble(_setval, _setval2));
			}
			{
				// Reload value for af_particleDelay. HHParticlesProcedure resets the counter to 3
				// after each particle, giving one particle every fourth call.
				String _setval = "af_setParticleDelay";
				double _setval2 = 3.0;
				CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY, tag -> tag.putDouble(_setval, _setval2));
			}
			// Health 2 is one heart; because the death is cancelled below, the player keeps this
			// health instead of dying.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth(2);
			// Duration is HH_DURATION truncated to int ticks, at amplifier 0, not ambient, and
			// with its particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(AncientForgemasteryModMobEffects.HOWLING_INSTINCT, (int) (entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).HH_DURATION, 0, false, false));
			// Spawn particles at head height, shifted forward and tilted with the pitch when the entity is crouched or swimming
			if ((entity.getBbHeight() / entity.getDimensions(Pose.STANDING).height()) >= 0.5) {
				forwardShift = 0;
				pitch = 0;
			} else {
				// Example: with a standing height of 1.8, crouching at 1.5 gives a ratio of 0.83
				// and stays centred, while swimming or crawling at 0.6 gives 0.33 and shifts
				// forward.
				forwardShift = 1;
				if (entity.onGround() && !entity.isInFluidType()) {
					pitch = 0;
				} else {
					// Pitch is only applied off the ground or in fluid. A positive X rotation
					// (looking down) lowers the spawn point through the -sin(pitch) term in Y.
					pitch = Math.toRadians(entity.getXRot());
				}
			}
			// This is the forward offset. For a standing height of 1.8 it is 1.8 / 2.5 = 0.72
			// blocks. It is multiplied by forwardShift, so it is 0 unless the box is under half its
			// standing height.
			forwardOffset = entity.getDimensions(Pose.STANDING).height() / 2.5;
			// -sin(yaw) and cos(yaw) give the facing direction, so with yaw 0 the X offset is 0
			// and Z moves +0.72 for a 1.8-tall entity. The Y term skips forwardShift but is still
			// 0 whenever pitch is 0. The burst is 40 particles with a 0.2 spread and a speed of
			// 0.01.
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (AncientForgemasteryModParticleTypes.HOWLING_HELMET_BREAK.get()),
						entity.getX() + Math.sin(Math.toRadians(entity.getVisualRotationYInDegrees())) * -1 * forwardOffset * forwardShift * Math.cos(pitch), entity.getY() + entity.getBbHeight() + Math.sin(pitch) * -1 * forwardOffset,
						entity.getZ() + Math.cos(Math.toRadians(entity.getVisualRotationYInDegrees())) * forwardOffset * forwardShift * Math.cos(pitch), 40, 0.2, 0.2, 0.2, 0.01);
			// A null player in playSound sends the sound to every nearby client; pitch 0.5 lowers
			// it.
			if (world instanceof Level _level) {
				if (!_level.isClientSide())
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:howling_instinct_activation")), SoundSource.PLAYERS, 1, 0.5f);
				else
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:howling_instinct_activation")), SoundSource.PLAYERS, 1, 0.5f, false);
			}
			// The vanilla totem-use sound, also at half pitch.
			if (world instanceof Level _level) {
				if (!_level.isClientSide())
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.totem.use")), SoundSource.PLAYERS, 1, 0.5f);
				else
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.totem.use")), SoundSource.PLAYERS, 1, 0.5f, false);
			}
			// Cancelling the death event keeps the player alive
			if (event instanceof ICancellableEvent _cancellable) {
				_cancellable.setCanceled(true);
			}
		}
	}
}
