/*
 * Applies one drink of a levelled vitality elixir on the server. The stack's "af:lvl" sets how
 * many hearts to try to add, one per delayed task spaced 30 apart. Each task replaces a single
 * max-health modifier with one worth the entity's running "af:elixir_hearts" counter plus one
 * heart, deals 2 damage and plays effects. Iterations that would pass the hearts cap queue a
 * wither-and-darkness penalty and a limit advancement instead. A consume advancement and an item
 * cooldown of level × 30 ticks close the sequence, and getEntityGameType decides whether smoke is
 * shown.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.AFCommands;
import net.mcreator.ancientforgemastery.AncientForgemasteryMod;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class EOVMainProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double Hearts = 0;
		double time = 0;
		double grantedHearts = 0;
		double heartsCap = 0;
		if (!world.isClientSide()) {
			// A missing or non-positive level is written back as 1, so every drink tries at least
			// one heart.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") <= 0) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:lvl", 1));
			}
			Hearts = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl");
			ServerLevel serverLevel = world instanceof ServerLevel _servLvl ? _servLvl : null;
			// Default cap of 20 hearts, replaced by the game rule only on a server level when the
			// rule key is registered.
			heartsCap = 20;
			if (serverLevel != null) {
				if (AFCommands.ELIXIR_HEARTS_CAP != null) {
					heartsCap = serverLevel.getGameRules().getInt(AFCommands.ELIXIR_HEARTS_CAP);
				}
			}
			grantedHearts = 0;
			if (entity instanceof LivingEntity _livEnt) {
				AttributeInstance maxHealth = _livEnt.getAttribute(Attributes.MAX_HEALTH);
				if (maxHealth != null) {
					ResourceLocation modifierId = ResourceLocation.parse("ancient_forgemastery:elixir_of_vitality_max_health");
					AttributeModifier am = maxHealth.getModifier(modifierId);
					if (am != null && am.operation() == AttributeModifier.Operation.ADD_VALUE) {
						// The modifier amount is in health points, two per heart, so an existing
						// +36 counts as 18 hearts already granted; any other operation counts as
						// zero.
						grantedHearts = am.amount()/2;
					} else {
						grantedHearts = 0;
					}
				}
			}
			// Queued tasks read and bump this counter instead of grantedHearts, so each task builds on
			// the hearts the earlier ones actually added.
			entity.getPersistentData().putDouble("af:elixir_hearts", grantedHearts);
			time = 30;
			for (int index0 = 0; index0 < (int) Hearts; index0++) {
				// grantedHearts counts planned hearts, so later iterations see the cap before any task
				// has run.
				if (grantedHearts <= heartsCap - 1) {
					AncientForgemasteryMod.queueServerWork((int) time, () -> {
						// Non-living entities read as -1 and dead ones as 0, so the task does
						// nothing for them.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 0) {
							if (entity instanceof LivingEntity _entity) {
								// Removing first lets the same id be re-added with the new, larger
								// amount.
								_entity.getAttribute(Attributes.MAX_HEALTH).removeModifier(ResourceLocation.parse("ancient_forgemastery:elixir_of_vitality_max_health"));
							}
							if (entity instanceof LivingEntity _entity) {
								// A counter of 18 gives 18 × 2 + 2 = 38 health, which is 19 hearts
								// in total.
								AttributeModifier mod = new AttributeModifier(ResourceLocation.parse("ancient_forgemastery:elixir_of_vitality_max_health"),
										(entity.getPersistentData().getDouble("af:elixir_hearts") * 2 + 2), AttributeModifier.Operation.ADD_VALUE);
								if (!_entity.getAttribute(Attributes.MAX_HEALTH).hasModifier(mod.id())) {
									_entity.getAttribute(Attributes.MAX_HEALTH).addPermanentModifier(mod);
								}
							}
							entity.hurt(new DamageSource(
									world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("ancient_forgemastery:elixir_of_vitality_attack")))), (float) 2);
							if (world instanceof Level) {
								if (!world.isClientSide()) {
									world.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.heartbeat")), SoundSource.PLAYERS, 1, 1);
								} else {
									((Level) world).playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.heartbeat")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// Smoke is skipped only for creative players; non-players and
							// unresolved modes give null and still get smoke.
							if (getEntityGameType(entity) != GameType.CREATIVE) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.SMOKE, entity.getX(), (entity.getY() + entity.getBbHeight() * 2 / 3d), entity.getZ(), 30, 0.2, 0.2, 0.2, 0.03);
							}
							// The counter is bumped only after a heart is applied, so a task
							// skipped for a dead entity leaves later tasks one heart lower.
							entity.getPersistentData().putDouble("af:elixir_hearts", (entity.getPersistentData().getDouble("af:elixir_hearts") + 1));
						}
					});
					time += 30;
					grantedHearts++;
				} else {
					// time is not advanced here, so every over-cap iteration queues its own
					// penalty at the same delay, right after the last heart task.
					final ItemStack finalItem = itemstack;
					AncientForgemasteryMod.queueServerWork((int) time, () -> {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 0) {
							// Duration is 20 × the stack level read when the task runs (level 3
							// gives 60 ticks), amplifier 2, not ambient and with particles hidden.
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(
										new MobEffectInstance(MobEffects.WITHER, (int) (20 * finalItem.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")), 2,
												(false), (false)));
							if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, (int) (20 * finalItem.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")), 2,
										(false), (false)));
							// Awards all remaining criteria of the limit advancement to a server
							// player who has not finished it.
							if (!(entity instanceof ServerPlayer _plr0 && _plr0.level() instanceof ServerLevel
									&& _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("ancient_forgemastery:limit_elixir_of_vitality"))).isDone())
									&& entity instanceof ServerPlayer _player) {
								AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("ancient_forgemastery:limit_elixir_of_vitality"));
								if (_adv != null) {
									AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
									if (!_ap.isDone()) {
										for (String criteria : _ap.getRemainingCriteria())
											_player.getAdvancements().award(_adv, criteria);
									}
								}
							}
						}
					});
				}
			}
			// grantedHearts here is existing plus planned hearts, so the consume advancement is
			// queued whenever that total is above zero, timed at level × 30 to land with the last
			// heart slot.
			if (!(entity instanceof ServerPlayer _plr1 && _plr1.level() instanceof ServerLevel
					&& _plr1.getAdvancements().getOrStartProgress(_plr1.server.getAdvancements().get(ResourceLocation.parse("ancient_forgemastery:consume_elixir_of_vitality"))).isDone())
					&& grantedHearts > 0) {
				AncientForgemasteryMod.queueServerWork((int) (Hearts * 30), () -> {
					if (entity instanceof ServerPlayer _player) {
						AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("ancient_forgemastery:consume_elixir_of_vitality"));
						if (_adv != null) {
							AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
							if (!_ap.isDone()) {
								for (String criteria : _ap.getRemainingCriteria())
									_player.getAdvancements().award(_adv, criteria);
							}
						}
					}
				});
			}
			// A cooldown of level × 30 ticks matches the span of the queued heart tasks.
			if (entity instanceof Player _player)
				_player.getCooldowns().addCooldown((AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get()), (int) (Hearts * 30));
		}
	}

	/**
	 * Returns the server-side game mode for server players, the mode from the client connection's
	 * player list for client players, and null for anything else or an unknown player.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _plr) {
			return _plr.gameMode.getGameModeForPlayer();
		} else if (entity instanceof Player _plr && _plr.level().isClientSide()) {
			PlayerInfo playerinfo = Minecraft.getInstance().getConnection().getPlayerInfo(_plr.getGameProfile().getId());
			if (playerinfo != null)
				return playerinfo.getGameMode();
		}
		return null;
	}
}
