/*
 * Drives a glide state for the holder of this item stack, kept in the player variables SB_ON,
 * SB_OFFTICK and SB_DURATION, with the stack's custom model data showing the current look. Every
 * 200 game ticks on the server it caps the player's time-since-rest stat and moves the stack
 * between normal and phantom looks by shifting the model value by 3 alongside the af:phantomState
 * flag. While SB_ON is set and the model shows an active value, it ends the glide on landing,
 * flying, spectating or reaching SB_OFFTICK. Until then it plays a one-shot burst when af:sb_used
 * is set, switches to the active look, and steers velocity while falling outside elytra flight.
 * Model values pair up as 0/3 idle and 2/5 active, the second of each pair being the phantom look.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.AFMotionSafety;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class SBMainProcedure {

    /**
     * Entity-dependent work is skipped when entity is null. world is cast to Level in several
     * places, so it must be a Level. Server-only steps are guarded by isClientSide, but the
     * end-at-SB_OFFTICK check and the velocity steering run on both sides.
     */
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Scratch values for burst placement and glide velocity; each is assigned before it is
        // read.
        double _dx = 0.0;
        double _dy = 0.0;
        double _rem = 0.0;
        double _dz = 0.0;
        double _k = 0.0;
        double yawDist = 0.0;
        double forwardShift = 0.0;
        double pitchRad = 0.0;
        // Game time modulo 200 lets this block run once per 200 ticks, for example at ticks 400
        // and 600.
        if (!world.isClientSide() && ((((Level) world).getGameTime()) % 200) == 0) {
            // The stat keeps rising between checks, so it can reach at most 71399 (71199 plus 200)
            // before it is set back to 70000.
            if ((entity instanceof ServerPlayer _plr ? _plr.getStats().getValue(Stats.CUSTOM.get(Stats.TIME_SINCE_REST)) : 0) >= 71200 && entity instanceof ServerPlayer _plr) {
                _plr.getStats().setValue(_plr, Stats.CUSTOM.get(Stats.TIME_SINCE_REST), 70000);
            }
            // Phantom look applies in the Overworld at night or during thunder. Everywhere else
            // the else branch reverts it.
            if (entity.level().dimension() == Level.OVERWORLD && (!(world instanceof Level _lvl ? _lvl.isDay() : false) || world.getLevelData().isThundering())) {
                // The flag stops the +3 from being applied twice, so 0 becomes 3 and 2 becomes 5
                // exactly once.
                if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:phantomState")) {
                    CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("af:phantomState", true));
                    itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() + 3));
                }
            } else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:phantomState")) {
                // Reverses the shift, for example 5 back to 2, and clears the flag so the
                // subtraction also happens only once.
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("af:phantomState", false));
                itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() - 3));
            }
        }
        // Runs only while SB_ON is set and the model is not an idle value (0 or 3), that is, while
        // the stack shows an active look.
        if (entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).SB_ON && (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) != 0
                && itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 3) {
            // Creative flight or spectator mode takes the else branch below, which ends the glide.
            if (!((entity instanceof Player _player && _player.getAbilities().flying) || entity.isSpectator())) {
                if (entity.onGround()) {
                    // Ending the glide is server-only; markSyncDirty carries the SB_ON change to
                    // the client.
                    if (!world.isClientSide()) {
                        {
                            var _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
                            _vars.SB_ON = false;
                            _vars.markSyncDirty();
                        }
                        // Restores the idle look that matches the current state: 3 in phantom
                        // state, otherwise 0.
                        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:phantomState")) {
                            if (!((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 3)) {
                                itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(3));
                            }
                        } else if (!((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 0)) {
                            itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
                        }
                    }
                } else {
                    // A missing af:nextUseTick reads as 0, so then only the af:sb_used flag gates
                    // the burst.
                    if (!world.isClientSide() && ((((Level) world).getGameTime()) >= itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:nextUseTick") - 1)
                            && itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:sb_used")) {
                        // A standing player has a ratio of 1.8 / 1.8 = 1, so the burst sits at its
                        // position. A lowered pose such as 0.6 / 1.8 = 0.33 places it behind the
                        // player, tilted by pitch.
                        if (entity.getBbHeight() / entity.getDimensions(Pose.STANDING).height() >= 0.5) {
                            forwardShift = 0;
                            pitchRad = 0;
                        } else {
                            forwardShift = 1;
                            if (entity.onGround() && !entity.isInFluidType()) {
                                pitchRad = 0;
                            } else {
                                pitchRad = Math.toRadians(entity.getXRot());
                            }
                        }
                        // The particle offset is height / 2.5 opposite the look direction, for
                        // example 0.72 blocks for a height of 1.8. With forwardShift and pitchRad both
                        // 0, as for a standing-height entity, the burst sits at the entity's
                        // position.
                        yawDist = entity.getDimensions(Pose.STANDING).height() / 2.5 * (-1);
                        // Clearing the flag before the effects limits them to one burst per time
                        // the flag is set.
                        CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("af:sb_used", false));
                        if (world instanceof ServerLevel _level)
                            _level.sendParticles(ParticleTypes.MYCELIUM,
                                    entity.getX() + Math.sin(Math.toRadians(entity.getVisualRotationYInDegrees())) * (-1) * yawDist * forwardShift * Math.cos(pitchRad),
                                    entity.getY() + Math.sin(pitchRad) * (-1) * yawDist, entity.getZ() + Math.cos(Math.toRadians(entity.getVisualRotationYInDegrees())) * yawDist * forwardShift * Math.cos(pitchRad), 10, 0.3, 0.1, 0.3, 1);
                        if (world instanceof Level _level) {
                            if (!_level.isClientSide()) {
                                // Passing null as the player sends the sound to everyone nearby,
                                // the holder included.
                                _level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
                                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.phantom.ambient")), SoundSource.PLAYERS, 0.4F, 1.5F);
                            } else {
                                _level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.phantom.ambient")), SoundSource.PLAYERS, 0.4F,
                                        1.5F, false);
                            }
                        }
                    }
                    // During elytra flight only the look changes. Velocity, fall distance and the
                    // SB_OFFTICK end are left alone.
                    if (entity instanceof LivingEntity _livEnt0 && _livEnt0.isFallFlying()) {
                        // Switches to the active look once game time reaches SB_OFFTICK -
                        // (SB_DURATION - 29). For example, with duration 100 and SB_OFFTICK 1100
                        // that is tick 1029.
                        if (!world.isClientSide() && ((((Level) world).getGameTime()) >= entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).SB_OFFTICK
                                - (entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).SB_DURATION - 29))) {
                            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:phantomState")) {
                                if (!((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 5)) {
                                    itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(5));
                                }
                            } else if (!((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 2)) {
                                itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(2));
                            }
                        }
                    } else {
                        // Resetting each call keeps fall distance from building up while gliding
                        // without an elytra.
                        entity.fallDistance = 0;
                        // Same look switch as above but with an offset of 9, so with duration 100
                        // and SB_OFFTICK 1100 it starts at tick 1009.
                        if (!world.isClientSide() && ((((Level) world).getGameTime()) >= entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).SB_OFFTICK
                                - (entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).SB_DURATION - 9))) {
                            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:phantomState")) {
                                if (!((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 5)) {
                                    itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(5));
                                }
                            } else if (!((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 2)) {
                                itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(2));
                            }
                        }
                        // The glide ends at SB_OFFTICK. The check runs on both sides, but only the
                        // server clears SB_ON and restores the idle look.
                        if (((Level) world).getGameTime() >= entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).SB_OFFTICK) {
                            if (!world.isClientSide()) {
                                {
                                    var _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
                                    _vars.SB_ON = false;
                                    _vars.markSyncDirty();
                                }
                                if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:phantomState")) {
                                    if (!((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 3)) {
                                        itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(3));
                                    }
                                } else {
                                    if (!((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 0)) {
                                        itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
                                    }
                                }
                            }
                        } else if (entity.getDeltaMovement().y() < 0) {
                            // Steering applies only while the entity is moving down, so upward
                            // motion is never altered.
                            _rem = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).SB_OFFTICK - ((Level) world).getGameTime();
                            // _k is the fraction of the glide left, going from 1 toward 0. For
                            // example, 50 ticks left of 100 gives 0.5.
                            _k = _rem / entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).SB_DURATION;
                            // Horizontal velocity blends toward the look direction scaled by 0.25
                            // + (1 - k) * 0.35, at a rate of 0.08 + (1 - k) * 0.08 * af:lvl. With
                            // k = 0.5 and lvl 2 the target scale is 0.425 and the rate is 0.16. A
                            // missing af:lvl reads as 0, giving a fixed rate of 0.08.
                            _dx = entity.getDeltaMovement().x() + (entity.getLookAngle().x * (0.25 + (1 - _k) * 0.35) - entity.getDeltaMovement().x())
                                    * (0.08 + (1 - _k) * 0.08 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl"));
                            // Adds lift of 0.055 * k, caps the result at that lift, then clamps
                            // the fall speed at -0.03 - (1 - k)^2 * 0.4. For example, vy = -0.2
                            // and k = 0.5 give -0.1725, which is clamped to -0.13. At k = 0 the
                            // limit is -0.43.
                            _dy = entity.getDeltaMovement().y() + 0.055 * _k;
                            _dy = Math.min(_dy, 0.055 * _k);
                            _dy = Math.max(_dy, -0.03 - (1 - _k) * (1 - _k) * 0.40);
                            _dz = entity.getDeltaMovement().z() + (entity.getLookAngle().z * (0.25 + (1 - _k) * 0.35) - entity.getDeltaMovement().z())
                                    * (0.08 + (1 - _k) * 0.08 * itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl"));
                            entity.setDeltaMovement(new Vec3(_dx, _dy, _dz));
                            if (!world.isClientSide()) {
                                if (entity instanceof ServerPlayer _player) {
                                    // hurtMarked makes the server send the new velocity to the
                                    // player's client, which applies client-side movement for its
                                    // own player.
                                    _player.hasImpulse = true;
                                    _player.hurtMarked = true;
                                }
                                if (entity instanceof ServerPlayer _serverPlayer) {
                                    AFMotionSafety.resetFloating(_serverPlayer);
                                }
                            }
                        }
                    }
                }
            } else {
                // Flying or spectating ends the glide the same way landing does, resetting the
                // model to 3 or 0.
                if (!world.isClientSide()) {
                    {
                        var _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
                        _vars.SB_ON = false;
                        _vars.markSyncDirty();
                    }
                    if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:phantomState")) {
                        if (!((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 3)) {
                            itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(3));
                        }
                    } else {
                        if (!((itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value()) == 0)) {
                            itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
                        }
                    }
                }
            }
        }
    }
}
