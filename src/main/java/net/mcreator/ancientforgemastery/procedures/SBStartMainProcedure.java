/*
 * Launches an airborne player wearing the spectral boots once the boots' stored next-use tick has
 * passed, and only on the server. It skips the launch in water or lava, while riding, levitating,
 * climbing, flying or spectating. Boot state lives in the boots' custom data (`af:lvl`,
 * `af:sb_used`, `af:nextUseTick`, `af:phantomState`), and boost state lives in the player
 * variables (`SB_ON`, `SB_DURATION`, `SB_OFFTICK`). The level is set to at least 1 before the
 * duration and cooldown are computed from it. The launch then sets velocity, spawns particles,
 * plays a sound and starts a cooldown that is tripled while gliding.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.AFMotionSafety;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.phys.Vec3;

public class SBStartMainProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double X = 0;
		double Y = 0;
		double Z = 0;
		double CDTIME = 0;
		double offset = 0;
		double LR = 0;
		double UD = 0;
		// A missing `af:nextUseTick` reads as 0, so fresh boots pass the time check on their first
		// use; being on the ground blocks the boost.
		if (!world.isClientSide() && (entity instanceof Player) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get()
				&& ((Level) world).getGameTime() >= (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY).getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, CustomData.EMPTY)
						.copyTag().getDouble("af:nextUseTick")
				&& !entity.onGround()) {
			if (!entity.isInWater() && !entity.isInLava() && !entity.isPassenger()
					&& !((entity instanceof LivingEntity _livEnt1 && (_livEnt1.hasEffect(MobEffects.LEVITATION) || _livEnt1.onClimbable()))
							|| (entity instanceof Player _plrAbility && (_plrAbility.getAbilities().flying || _plrAbility.isSpectator())))) {
				// An unset or zero level is raised to 1 so the duration and cooldown formulas
				// below never use level 0.
				if ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY).getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getDouble("af:lvl") <= 0) {
					{
						String _tagName = "af:lvl";
						double _tagValue = 1;
						CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
				}
				{
					// Setting `SB_ON` and marking it dirty starts the boost and syncs the flag to
					// the client.
					AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
					_vars.SB_ON = true;
					_vars.markSyncDirty();
				}
				{
					String _tagName = "af:sb_used";
					boolean _tagValue = true;
					CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
				// The phantom state picks model variant 4; otherwise variant 1 is shown while
				// boosting.
				if ((entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
						.getBoolean("af:phantomState")) {
					if (entity instanceof LivingEntity entityToCustomize) {
						ItemStack itemInSlot = entityToCustomize.getItemBySlot(EquipmentSlot.FEET);
						if (!itemInSlot.isEmpty()) {
							itemInSlot.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(4));
						}
					}
				} else {
					if (entity instanceof LivingEntity entityToCustomize) {
						ItemStack itemInSlot = entityToCustomize.getItemBySlot(EquipmentSlot.FEET);
						if (!itemInSlot.isEmpty()) {
							itemInSlot.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
						}
					}
				}
				{
					AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
					// Duration is 40 ticks per level plus 40, so level 1 gives 80 ticks;
					// `SB_OFFTICK` is the game tick at which that window ends.
					_vars.SB_DURATION = 40 + (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY).getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, CustomData.EMPTY)
							.copyTag().getDouble("af:lvl") * 40;
					_vars.SB_OFFTICK = ((Level) world).getGameTime() + (entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).SB_DURATION;
					_vars.markSyncDirty();
				}
				// Horizontal motion keeps the current velocity plus 0.2 of the look vector, while
				// vertical speed is replaced by a fixed 0.4, which cancels any fall speed.
				X = entity.getDeltaMovement().x() + entity.getLookAngle().x * 0.2;
				Y = 0.4;
				Z = entity.getDeltaMovement().z() + entity.getLookAngle().z * 0.2;
				// Cooldown drops 20 ticks per level from 70: level 1 gives 50 ticks, level 2 gives
				// 30.
				CDTIME = 70 - (entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY).getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, CustomData.EMPTY)
						.copyTag().getDouble("af:lvl") * 20;
				entity.setDeltaMovement(new Vec3(X, Y, Z));
				if (entity instanceof ServerPlayer _serverPlayer) {
					// `hurtMarked` makes the server push the changed velocity to the player's
					// client, which would otherwise not see the launch.
					_serverPlayer.hasImpulse = true;
					_serverPlayer.hurtMarked = true;
				}
				if (entity instanceof ServerPlayer _sp) {
					AFMotionSafety.resetFloating(_sp);
				}
				// At standing height (ratio at least 0.5) both factors are 0, so the particles
				// spawn at the entity's position; a shorter pose such as gliding or swimming
				// shifts them behind along the yaw and tilts them by pitch.
				if (entity.getBbHeight() / entity.getDimensions(Pose.STANDING).height() >= 0.5) {
					LR = 0;
					UD = 0;
				} else {
					LR = 1;
					if (entity.onGround() && !entity.isInFluidType()) {
						UD = 0;
					} else {
						// Pitch in radians tilts the particle offset when the player is airborne
						// or in fluid.
						UD = Math.toRadians(entity.getXRot());
					}
				}
				// For a 1.8-block standing height the offset is -0.72; with LR=1 and UD=0 the
				// particles sit 0.72 blocks behind the player.
				offset = entity.getDimensions(Pose.STANDING).height() / 2.5 * -1;
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.ASH, entity.getX() + Math.sin(Math.toRadians(entity.getVisualRotationYInDegrees())) * -1 * offset * LR * Math.cos(UD), entity.getY() + Math.sin(UD) * -1 * offset,
							entity.getZ() + Math.cos(Math.toRadians(entity.getVisualRotationYInDegrees())) * offset * LR * Math.cos(UD), 20, 0.3, 0.3, 0.3, 1);
				// The method only runs server-side, so the server branch plays the flap sound with
				// a null player, which sends it to everyone nearby.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.phantom.flap")), SoundSource.PLAYERS, 1, 1.5f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.phantom.flap")), SoundSource.PLAYERS, 1, 1.5f, false);
					}
				}
				// Boosting while gliding triples the cooldown
				if (entity instanceof LivingEntity _livEnt2 && _livEnt2.isFallFlying()) {
					{
						// At level 1 the next use is the current tick plus 150.
						String _tagName = "af:nextUseTick";
						double _tagValue = ((Level) world).getGameTime() + CDTIME * 3;
						CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					// The vanilla item cooldown mirrors the stored tick, so the hotbar overlay
					// matches the real wait.
					if (entity instanceof Player _player)
						_player.getCooldowns()
								.addCooldown(
										(entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY)
												.getItem(),
										(int) (CDTIME * 3));
				} else {
					{
						String _tagName = "af:nextUseTick";
						// At level 1 the next use is the current tick plus 50.
						double _tagValue = ((Level) world).getGameTime() + CDTIME;
						CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY, _tag -> _tag.putDouble(_tagName, _tagValue));
					}
					if (entity instanceof Player _player)
						_player.getCooldowns()
								.addCooldown(
										(entity instanceof LivingEntity livingEntity ? livingEntity.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.FEET) : ItemStack.EMPTY)
												.getItem(),
										(int) CDTIME);
				}
			}
		}
	}
}
