/*
 * Keeps an item stack in step with the holder's per-player RC_ON flag, on the server only. When
 * the flag is off but the stack's af:rc_on tag is still set, it clears the tag, plays two sounds,
 * swings the hand holding the stack, drops the attack damage modifier and shows model 0. When the
 * flag is on and the tag is set, it recomputes a missing-health attack bonus for a main-hand stack
 * and shows model 1. Both branches share the entity's af:lastBonusDamage persistent value, which
 * records the bonus last applied.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCVisualProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double bonus_attack_damage = 0;
		// On the client nothing happens, so tag, attribute and persistent-data changes are made by
		// the server alone.
		if (!world.isClientSide()) {
			if (!entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).RC_ON) {
				// A missing af:rc_on key reads as false, so a stack that was never switched on is
				// left untouched by both branches.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:rc_on") == true) {
					// Clearing the tag first means later calls, while RC_ON stays off, skip this
					// block, so the sounds and swing happen once per switch-off.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("af:rc_on", false));
					// A null player broadcasts the sound to everyone nearby, the holder included.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ravager.stunned")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ravager.stunned")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_unsheathe")), SoundSource.PLAYERS, 1, 0.8f);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_unsheathe")), SoundSource.PLAYERS, 1, 0.8f, false);
						}
					}
					// Stacks are compared by identity, so only the hand holding this exact stack
					// object swings, and the main hand is checked first.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() == itemstack : false) == true) {
						if (entity instanceof LivingEntity _swingEntity)
							_swingEntity.swing(InteractionHand.MAIN_HAND, true);
					} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() == itemstack : false) == true) {
						if (entity instanceof LivingEntity _swingEntity)
							_swingEntity.swing(InteractionHand.OFF_HAND, true);
					}
					// The cache is reset with the removal, so on a later switch-on any positive
					// bonus differs from it and the modifier is added again.
					if (entity instanceof LivingEntity _entity && _entity.getAttribute(Attributes.ATTACK_DAMAGE).hasModifier(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_attack_damage"))) {
						if (entity instanceof LivingEntity _livingEntity)
							_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_attack_damage"));
						if (entity.getPersistentData().getDouble("af:lastBonusDamage") != 0) {
							entity.getPersistentData().putDouble("af:lastBonusDamage", 0);
						}
					}
					// A stack without the component reads as 0 and is not written to.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 0)
						itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
				}
			} else {
				// With RC_ON on but the tag false nothing changes, since this branch never sets
				// the tag.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:rc_on") == true) {
					// An off-hand stack gets only the model update below, with no damage bonus.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() == itemstack : false) == true) {
						// At level 1 or below (a missing af:lvl reads 0) the bonus is half the
						// whole missing health: max 20, health 13.3 gives floor(6.7)=6, then 3.
						if ((entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") <= 1) {
							bonus_attack_damage = Math
									.floor((Math.floor((entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.getMaxHealth() : -1)
											- (entity instanceof LivingEntity _livingEntity2 ? _livingEntity2.getHealth() : -1)) * 0.5) * 2)
									/ 2;
						} else {
							// Higher levels scale whole missing health by lvl*0.25+0.25 and round
							// down to a half: lvl 2, missing 7 gives 7*0.75=5.25, doubled 10.5,
							// floored 10, halved 5.
							bonus_attack_damage = Math
									.floor((Math.floor(
											(entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.getMaxHealth() : -1)
													- (entity instanceof LivingEntity _livingEntity2 ? _livingEntity2.getHealth() : -1))
											* ((entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")
													* 0.25 + 0.25))
											* 2)
									/ 2;
						}
						// The cache avoids replacing the modifier while the bonus is unchanged. A
						// bonus of 0 removes the modifier and adds none, and is cached like any other.
						if (entity.getPersistentData().getDouble("af:lastBonusDamage") != bonus_attack_damage) {
							// The old modifier uses the same id, so it is removed before the new
							// value is added.
							if (entity instanceof LivingEntity _livingEntity)
								_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_attack_damage"));
							if (bonus_attack_damage > 0) {
								if (entity instanceof LivingEntity _livingEntity) {
									AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_attack_damage"), bonus_attack_damage,
											AttributeModifier.Operation.ADD_VALUE);
									if (!_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).hasModifier(modifier.id())) {
										_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).addPermanentModifier(modifier);
									}
								}
							}
							entity.getPersistentData().putDouble("af:lastBonusDamage", bonus_attack_damage);
						}
					}
					// Model 1 marks the active state, whichever hand holds the stack.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 1)
						itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
				}
			}
		}
	}
}
