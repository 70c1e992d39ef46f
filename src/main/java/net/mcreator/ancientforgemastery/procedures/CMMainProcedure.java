/*
 * Handles use of an experience-storing item: sneaking pays stored points back to the player,
 * otherwise points move from the player into the item, and then, on the server only, the item's
 * custom model data is set from the stored amount. The stored total lives in the stack's custom
 * data tag "af:xpStored", and the tag "af:lvl" picks the capacity and the model thresholds. Each
 * tag read copies the tag afresh, so reads after an update see the new value.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class CMMainProcedure {
    /**
     * Returns SUCCESS whenever a transfer branch is taken, on the client as well as the server,
     * though only the server changes experience, the tag or the model. It returns PASS otherwise,
     * for example when nothing is stored while sneaking, when the item is full, or when the player
     * has no experience.
     */
    public static InteractionResult execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        // Without an entity there is no one to trade experience with, so the use is passed on
        // untouched.
        if (entity == null)
            return InteractionResult.PASS;
        double second_light = 0;
        double third_light = 0;
        double storage_limit = 0;
        double first_light = 0;
        double totalExperience = 0;
        boolean interactionSuccess = false;
        InteractionResult actionResult = InteractionResult.PASS;
        // model thresholds and capacity depend on the item's level
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") <= 1) {
            // A missing "af:lvl" reads as 0 and so falls into this first tier; a non-integer such
            // as 1.5 matches neither this test nor the == 2 test and takes the highest tier.
            first_light = 160;
            second_light = 550;
            third_light = 1395;
            storage_limit = 1430;
        } else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") == 2) {
            first_light = 315;
            second_light = 1395;
            third_light = 4020;
            storage_limit = 4070;
        } else {
            first_light = 550;
            second_light = 2920;
            third_light = 8670;
            storage_limit = 8690;
        }
        // Sneaking withdraws from the item; otherwise the player deposits into it.
        if (entity.isShiftKeyDown()) {
            // Withdrawals come in chunks of 55 points; with less than that stored, the remainder
            // is handed out in one go in the else branch.
            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") >= 55) {
                if (!world.isClientSide()) {
                    if (entity instanceof Player _player)
                        _player.giveExperiencePoints((int) 55);
                    {
                        // These braces are a separate block, not the body of the Player check
                        // above, so the stored value drops by 55 whenever this server-side branch
                        // runs.
                        String _tagName = "af:xpStored";
                        double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") - 55);
                        // CustomData.update writes into the stack's component, so the model
                        // selection at the end of this method reads the reduced value.
                        CustomData.update(DataComponents.CUSTOM_DATA, itemstack, nbt -> nbt.putDouble(_tagName, _tagValue));
                    }
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            // A null player makes the pickup sound reach every nearby player,
                            // including the user, at volume 0.2 and pitch 1.
                            _level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.MASTER, 0.2f, 1);
                        } else {
                            _level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.MASTER, 0.2f, 1, false);
                        }
                    }
                }
                // Set outside the server check, so a client-side call also reports SUCCESS without
                // changing anything.
                actionResult = InteractionResult.SUCCESS;
            } else {
                // Example: with 30 stored, the player receives 30 points and the tag is reset to
                // 0; a fractional value would be truncated by the int cast while the tag is still
                // cleared to 0.
                if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") > 0) {
                    if (!world.isClientSide()) {
                        if (entity instanceof Player _player)
                            _player.giveExperiencePoints((int) itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored"));
                        {
                            String _tagName = "af:xpStored";
                            double _tagValue = 0;
                            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, nbt -> nbt.putDouble(_tagName, _tagValue));
                        }
                        if (world instanceof Level _level) {
                            if (!_level.isClientSide()) {
                                _level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.MASTER, 0.2f, 1);
                            } else {
                                _level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.MASTER, 0.2f, 1, false);
                            }
                        }
                    }
                    actionResult = InteractionResult.SUCCESS;
                }
            }
        } else {
            // player's total experience points from level and progress
            totalExperience = entity instanceof Player _plr
                    ? ((_plr.experienceLevel <= 16 ? (_plr.experienceLevel * _plr.experienceLevel + 6 * _plr.experienceLevel) : _plr.experienceLevel <= 31 ? (int) (2.5 * _plr.experienceLevel * _plr.experienceLevel - 40.5 * _plr.experienceLevel + 360)
                            : (int) (4.5 * _plr.experienceLevel * _plr.experienceLevel - 162.5 * _plr.experienceLevel + 2220)) + Math.round(_plr.experienceProgress * _plr.getXpNeededForNextLevel()))
                    : 0;
            // Only the stored value before the deposit is compared with the limit, so at level 1
            // with 1400 stored, one more deposit of 55 leaves 1455, which the model step treats as
            // full.
            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") < storage_limit) {
                // Deposits take 55 points at a time; a player with fewer points gives up all of
                // them in the else branch. For a non-player entity totalExperience is 0, so
                // neither branch runs.
                if (totalExperience >= 55) {
                    if (!world.isClientSide()) {
                        if (entity instanceof Player _player)
                            _player.giveExperiencePoints((int) -55);
                        {
                            String _tagName = "af:xpStored";
                            double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") + 55);
                            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, nbt -> nbt.putDouble(_tagName, _tagValue));
                        }
                        if (world instanceof Level _level) {
                            if (!_level.isClientSide()) {
                                _level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.MASTER, 0.2f, 1);
                            } else {
                                _level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.MASTER, 0.2f, 1, false);
                            }
                        }
                    }
                    actionResult = InteractionResult.SUCCESS;
                } else {
                    // Example: a player at level 3 with no progress has 3*3 + 6*3 = 27 points, all
                    // of which move into the item, leaving the player with no experience.
                    if (totalExperience > 0) {
                        if (!world.isClientSide()) {
                            if (entity instanceof Player _player)
                                _player.giveExperiencePoints(-(int) totalExperience);
                            {
                                String _tagName = "af:xpStored";
                                double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") + totalExperience);
                                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, nbt -> nbt.putDouble(_tagName, _tagValue));
                            }
                            if (world instanceof Level _level) {
                                if (!_level.isClientSide()) {
                                    _level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.MASTER, 0.2f, 1);
                                } else {
                                    _level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")), SoundSource.MASTER, 0.2f, 1, false);
                                }
                            }
                        }
                        actionResult = InteractionResult.SUCCESS;
                    }
                }
            }
        }
        // pick the model variant matching the stored amount
        if (!world.isClientSide()) {
            // Zero stored, whether after a full withdrawal or because the tag is absent, maps to
            // model 0. Each branch writes the component only when its current value differs, and
            // an absent component counts as 0.
            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") == 0) {
                if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 0) {
                    itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
                }
            } else {
                // Bands are half-open: (0, first_light) gives 1, [first_light, second_light) gives
                // 2, [second_light, storage_limit) gives 3, and anything at or above storage_limit
                // gives 4.
                if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") > 0 && itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") < first_light) {
                    if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 1) {
                        itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
                    }
                } else {
                    if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") >= first_light && itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") < second_light) {
                        if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 2) {
                            itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(2));
                        }
                    } else {
                        // Example: a level 2 item holding 2000 is at least 1395 and below 4070, so
                        // it shows model 3.
                        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") >= second_light && itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") < storage_limit) {
                            if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 3) {
                                itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(3));
                            }
                        } else {
                            // A negative stored value matches no band and leaves the model as it
                            // was.
                            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") >= storage_limit) {
                                if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 4) {
                                    itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(4));
                                }
                            }
                        }
                    }
                }
            }
        }
        return actionResult;
    }
}
