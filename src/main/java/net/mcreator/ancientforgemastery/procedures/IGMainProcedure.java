/*
 * Handles one use of the gauntlet item and keeps all of its state in the stack's custom data tag:
 * the level, stored charge counts, up to four target UUID slots each with its own charge, two mode
 * flags, and the ticks of the last store and the last release. Once the release cooldown has
 * passed, sneaking while a mode is active throws the charge away. Otherwise holder mode launches
 * the user away from where they look, and target mode finds the stored targets nearby, damages and
 * flings each one, then empties every slot. Each release stamps the release tick and sets a
 * 10-tick item cooldown, and it returns SUCCESS; any other case returns PASS.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import net.mcreator.ancientforgemastery.AFMotionSafety;
import net.mcreator.ancientforgemastery.AncientForgemasteryMod;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class IGMainProcedure {
	public static InteractionResult execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return InteractionResult.PASS;
		boolean target_found = false;
		boolean target_ind_found = false;
		double fx = 0;
		double fy = 0;
		double fz = 0;
		double target_count = 0;
		double target_ind = 0;
		double CurrentTick = 0;
		double LastTick = 0;
		double ImpulseRelease = 0;
		double puff_counter = 0;
		double target_impulse_multiplier = 0;
		double impulse_strength = 0;
		double ImpulseStore = 0;
		double chargeDamage = 0;
		// The world is cast straight to Level to read the game time, so callers must pass a Level
		// and not another LevelAccessor.
		CurrentTick = ((Level) world).getGameTime();
		// Ticks since the last release and the last store. A missing tag reads as 0, so a fresh
		// stack gets the whole game time here and passes the gate below.
		ImpulseRelease = CurrentTick - itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lastImpulseReleasedTick");
		ImpulseStore = CurrentTick - itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lastImpulseStoredTick");
		// A level of 0 or less, which includes a missing tag, is saved as 1. Every formula and
		// particle count below reads the level again after this, so they all work with at least
		// level 1.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") <= 0) {
			{
				double _setval = 1;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:lvl", _setval));
			}
		}
		// Level 1 uses fixed values. Higher levels scale: at level 2, strength is 0.8 + 0.5 * 2 =
		// 1.8 and damage is 5 + 5 * 2 = 15. At level 3 they are 2.3 and 20.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") <= 1) {
			impulse_strength = 1.2;
			chargeDamage = 10;
		} else {
			impulse_strength = 0.8 + 0.5 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl");
			chargeDamage = 5 + 5 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl");
		}
		// Nothing happens until more than 10 ticks have passed since the last release and more
		// than 20 since the last store. For example, after a release at tick 100, a use at tick
		// 110 returns PASS and a use at tick 111 goes on.
		if (ImpulseRelease > 10 && ImpulseStore > 20) {
			if (entity.isShiftKeyDown()) {
				// Sneaking with the gauntlet in the main hand discards any stored charge
				if ((entity instanceof LivingEntity _livingEntity && _livingEntity.getMainHandItem() == itemstack)
						&& (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:holder_mode")
								|| itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:target_mode"))) {
					// The reset only runs on the server, but SUCCESS is returned on both sides. A
					// sneak with no active mode, or with the stack not in the main hand, falls
					// through to PASS.
					if (!world.isClientSide()) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.extinguish_fire")), SoundSource.PLAYERS, (float) 0.3, (float) 0.1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.extinguish_fire")), SoundSource.PLAYERS, (float) 0.3, (float) 0.1, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_reset")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_reset")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// The puff count grows with the charge being thrown away: 2 target charges
						// plus 1 holder charge give 10 * 3 = 30 particles.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.POOF, entity.getX(), (entity.getY() + 0.1), entity.getZ(),
									(int) (10 * (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse")
											+ itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse"))),
									0.2, 0, 0.2, 0.1);
						{
							boolean _setval = false;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("af:holder_mode", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:holder_impulse", _setval));
						}
						{
							String _setval = "";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("af:target1", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:target1_impulse", _setval));
						}
						{
							String _setval = "";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("af:target2", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:target2_impulse", _setval));
						}
						{
							String _setval = "";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("af:target3", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:target3_impulse", _setval));
						}
						{
							String _setval = "";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("af:target4", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:target4_impulse", _setval));
						}
						{
							boolean _setval = false;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("af:target_mode", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:target_impulse", _setval));
						}
						{
							// Stamping the release tick restarts the 10-tick gate. The store tick
							// is left alone.
							double _setval = CurrentTick;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:lastImpulseReleasedTick", _setval));
						}
						if (entity instanceof Player _player)
							_player.getCooldowns().addCooldown(AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get(), 10);
					}
					return InteractionResult.SUCCESS;
				}
			} else {
				// if holder mode
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:holder_mode")) {
					// The push is the reverse of the look vector with 0.5 added upward. Looking
					// straight down (y = -1) at strength 1.2 gives fy = -(-1.2 - 0.5) = 1.7, so
					// the user shoots upward. Looking level gives fy = 0.5.
					fx = 0 - entity.getLookAngle().x * impulse_strength;
					fy = 0 - (entity.getLookAngle().y * impulse_strength - 0.5);
					fz = 0 - entity.getLookAngle().z * impulse_strength;
					// The start point is saved in the entity's persistent data so that the delayed
					// puffs below can still read it after the entity has moved. A later release
					// overwrites it.
					entity.getPersistentData().putDouble("xStartPos", entity.getX());
					entity.getPersistentData().putDouble("yStartPos", entity.getY());
					entity.getPersistentData().putDouble("zStartPos", entity.getZ());
					if (!world.isClientSide()) {
						// Velocity is only set on the server. For a server player, hurtMarked
						// makes the server send the new motion to that player's client. The player
						// is then passed to AFMotionSafety.resetFloating.
						entity.setDeltaMovement(new Vec3(fx, fy, fz));
						if (entity instanceof ServerPlayer _serverPlayer)
							_serverPlayer.hasImpulse = true;
						if (entity instanceof ServerPlayer _serverPlayer)
							_serverPlayer.hurtMarked = true;
						if (entity instanceof ServerPlayer _serverPlayer) {
							AFMotionSafety.resetFloating(_serverPlayer);
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.POOF, entity.getPersistentData().getDouble("xStartPos"),
									(entity.getPersistentData().getDouble("yStartPos") + 0.1), entity.getPersistentData().getDouble("zStartPos"),
									(int) (20 + itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 10), (0.2
											* itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")),
									0, (0.2 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")),
									(0.05 + (0.05 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl"))));
						// A trail of int(4 + 3 * lvl) puffs is queued, one per tick, starting 2
						// ticks from now. At level 1 that is 7 puffs at delays 2 to 8.
						puff_counter = 2;
						for (int index0 = 0; index0 < (int) (4 + 3 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")); index0++) {
							AncientForgemasteryMod.queueServerWork((int) puff_counter, () -> {
								// This runs later. It places the puff between the entity's
								// previous-tick position and the saved start point, a fraction
								// 0.25 + 0.1 * lvl of the way back toward the start. At level 1
								// that is 35% back. The level is read from the stack when the task
								// runs.
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.POOF, (entity.xo
											- (entity.xo - entity.getPersistentData().getDouble("xStartPos"))
													* (0.25 + (0.1 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")))),
											(entity.yo
													- (entity.yo - entity.getPersistentData().getDouble("yStartPos"))
															* (0.25 + (0.1 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")))),
											(entity.zo
													- (entity.zo - entity.getPersistentData().getDouble("zStartPos"))
															* (0.25 + (0.1 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")))),
											6, 0.1, 0.1, 0.1, 0.02);
							});
							puff_counter = puff_counter + 1;
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.hurt")), SoundSource.PLAYERS, (float) 1.5, (float) 0.1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.hurt")), SoundSource.PLAYERS, (float) 1.5, (float) 0.1,
										false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_use")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z,
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_use")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						{
							// Each holder release spends one charge. The mode is switched off only
							// when the count reaches exactly 0.
							double _setval = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") - 1;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:holder_impulse", _setval));
						}
						if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") == 0) {
							boolean _setval = false;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("af:holder_mode", _setval));
						}
						{
							double _setval = CurrentTick;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:lastImpulseReleasedTick", _setval));
						}
						if (entity instanceof Player _player)
							_player.getCooldowns().addCooldown(AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get(), 10);
						{
							// The advancement is granted only when the user looks steeply down
							// (look y at or below -0.7). The inner block also needs a
							// ServerPlayer. Every criterion still remaining is awarded, and a
							// missing advancement is skipped.
							if ((!(entity instanceof ServerPlayer _plr109) || (!(_plr109.level() instanceof ServerLevel)
									|| !_plr109.getAdvancements().getOrStartProgress(_plr109.server.getAdvancements().get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_holder"))).isDone()))
									&& (entity.getLookAngle().y <= -0.7)) {
								if (entity instanceof ServerPlayer _player) {
									AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_holder"));
									if (_adv != null) {
										AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
										if (!_ap.isDone()) {
											for (String criteria : _ap.getRemainingCriteria())
												_player.getAdvancements().award(_adv, criteria);
										}
									}
								}
							}
						}
					}
					return InteractionResult.SUCCESS;
				}
				// If target mode
				else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:target_mode")) {
					if (!world.isClientSide()) {
						// Both the loop count and the slot index start at the stored charge count,
						// and the index goes down each pass. With a count of 3, the slots checked
						// are af:target3, af:target2 and af:target1, in that order.
						target_count = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse");
						target_ind = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse");
						target_found = false;
						for (int index1 = 0; index1 < (int) target_count; index1++) {
							target_ind_found = false;
							{
								final Vec3 _center = new Vec3(x, y, z);
								// Looks at every entity in a box that reaches 16 blocks each way
								// from (x, y, z), nearest first. The list is rebuilt for each
								// slot.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(16.0), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// DecimalFormat("##") turns an index of 3.0 into "3" to build
									// the slot key. A match needs a non-empty slot, a living
									// entity with health above 0 (non-living entities score -1),
									// and a UUID string equal to the slot's. target_ind_found
									// stops the slot from matching a second time.
									if (!target_ind_found && !(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
											.getString("af:target" + new DecimalFormat("##").format(target_ind)).equals(""))
											&& ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 0)
											&& (entityiterator.getStringUUID())
													.equals(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:target" + new DecimalFormat("##").format(target_ind)))) {
										// The slot's own charge scales both values. With a slot
										// charge of 3 and a damage of 10, the multiplier is 0.8 +
										// 0.2 * 3 = 1.4 and the damage becomes 10 + 0.2 * 2 * 10 =
										// 14. A slot charge of 1 leaves the damage as it was, with
										// a multiplier of 1.0.
										target_impulse_multiplier = 0.8 + 0.2 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
												.getDouble("af:target" + new DecimalFormat("##").format(target_ind) + "_impulse");
										chargeDamage = chargeDamage
												+ 0.2 * (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
														.getDouble("af:target" + new DecimalFormat("##").format(target_ind) + "_impulse") - 1)
														* chargeDamage;
										// Targets are flung along the user's look direction, not
										// away from the user, with 0.5 added upward.
										fx = entity.getLookAngle().x * target_impulse_multiplier * impulse_strength;
										fy = entity.getLookAngle().y * target_impulse_multiplier * impulse_strength + 0.5;
										fz = entity.getLookAngle().z * target_impulse_multiplier * impulse_strength;
										entityiterator.getPersistentData().putDouble("xStartPos", entityiterator.getX());
										entityiterator.getPersistentData().putDouble("yStartPos", entityiterator.getY());
										entityiterator.getPersistentData().putDouble("zStartPos", entityiterator.getZ());
										entityiterator.hurt(new DamageSource(world.holderOrThrow(
												ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_attack")))),
												(float) chargeDamage);
										entityiterator.setDeltaMovement(new Vec3(fx, fy, fz));
										entityiterator.hasImpulse = true;
										// hurtMarked and the floating reset only apply to players.
										// For other entities, hasImpulse alone marks the change in
										// motion.
										if (entityiterator instanceof Player) {
											if (entityiterator instanceof ServerPlayer _serverPlayer)
												_serverPlayer.hurtMarked = true;
											if (entityiterator instanceof ServerPlayer _serverPlayer) {
												AFMotionSafety.resetFloating(_serverPlayer);
											}
										}
										target_found = true;
										target_ind_found = true;
										if (world instanceof ServerLevel _level)
											_level.sendParticles(ParticleTypes.POOF, entityiterator.getPersistentData().getDouble("xStartPos"),
													(entityiterator.getPersistentData().getDouble("yStartPos") + 0.1), entityiterator.getPersistentData().getDouble("zStartPos"),
													(int) (20 + itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 10), (0.2
															* itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")),
													0, (0.2 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")),
													(0.05 + (0.05 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl"))));
										// This trail starts 1 tick out and gets extra puffs for
										// the slot's charge. At level 1 with a slot charge of 3,
										// there are int(4 + 3 + 3) = 10 puffs at delays 1 to 10.
										puff_counter = 1;
										for (int index2 = 0; index2 < (int) (4 + 3 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") + itemstack
												.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target" + new DecimalFormat("##").format(target_ind) + "_impulse")); index2++) {
											AncientForgemasteryMod.queueServerWork((int) puff_counter, () -> {
												if (world instanceof ServerLevel _level)
													_level.sendParticles(ParticleTypes.POOF,
															(entityiterator.xo - (entityiterator.xo - entityiterator.getPersistentData().getDouble("xStartPos"))
																	* (0.25 + (0.1 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")))),
															(entityiterator.yo - (entityiterator.yo - entityiterator.getPersistentData().getDouble("yStartPos"))
																	* (0.25 + (0.1 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")))),
															(entityiterator.zo - (entityiterator.zo - entityiterator.getPersistentData().getDouble("zStartPos"))
																	* (0.25 + (0.1 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")))),
															6, 0.1, 0.1, 0.1, 0.02);
											});
											puff_counter = puff_counter + 1;
										}
									}
								}
							}
							target_ind = target_ind - 1;
						}
						// If at least one target was hit, the use sounds play. If none was found,
						// the reset sounds, a puff sized by the unused charge and an action-bar
						// message tell the user that the charge was lost.
						if (target_found) {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.hurt")), SoundSource.PLAYERS, (float) 1.5, (float) 0.1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.hurt")), SoundSource.PLAYERS, (float) 1.5,
											(float) 0.1, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_use")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_use")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						} else {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_reset")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_reset")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.extinguish_fire")), SoundSource.PLAYERS, (float) 0.3, (float) 0.1);
								} else {
									_level.playLocalSound(x, y, z,
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.generic.extinguish_fire")), SoundSource.PLAYERS, (float) 0.3, (float) 0.1, false);
								}
							}
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.POOF, entity.getX(), (entity.getY() + 0.1), entity.getZ(),
										(int) (10
												* (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse")
														+ itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse"))),
										0.2, 0, 0.2, 0.1);
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal((Component.translatable("interaction.ironbound_gauntlet.target.not_found").getString())), true);
						}
						{
							// All four slots, the mode and the count are cleared whether or not a
							// target was found, so a set of stored targets can only be released
							// once.
							String _setval = "";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("af:target1", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:target1_impulse", _setval));
						}
						{
							String _setval = "";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("af:target2", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:target2_impulse", _setval));
						}
						{
							String _setval = "";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("af:target3", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:target3_impulse", _setval));
						}
						{
							String _setval = "";
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("af:target4", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:target4_impulse", _setval));
						}
						{
							boolean _setval = false;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("af:target_mode", _setval));
						}
						{
							double _setval = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:target_impulse", _setval));
						}
						{
							double _setval = CurrentTick;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:lastImpulseReleasedTick", _setval));
						}
						if (entity instanceof Player _player)
							_player.getCooldowns().addCooldown(AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get(), 10);
						{
							// The target advancement needs the user to look steeply upward (look y
							// at or above 0.7) at the time of release. It is granted even if no
							// target was found.
							if ((!(entity instanceof ServerPlayer _plr208) || (!(_plr208.level() instanceof ServerLevel)
									|| !_plr208.getAdvancements().getOrStartProgress(_plr208.server.getAdvancements().get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_target"))).isDone()))
									&& (entity.getLookAngle().y >= 0.7)) {
								if (entity instanceof ServerPlayer _player) {
									AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_target"));
									if (_adv != null) {
										AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
										if (!_ap.isDone()) {
											for (String criteria : _ap.getRemainingCriteria())
												_player.getAdvancements().award(_adv, criteria);
										}
									}
								}
							}
						}
					}
					// Like the holder branch, this returns SUCCESS on the client too, even though
					// only the server does the work.
					return InteractionResult.SUCCESS;
				}
			}
		}
		// Reached when the gate fails, when a sneak does not qualify, or when no mode is active.
		return InteractionResult.PASS;
	}
}
