/*
 * Activates the claws' ability for the entity holding this exact stack in its main hand. It reads
 * a level from the stack's custom data and derives an active duration, a cooldown and a push
 * strength from it. It then marks the ability as on in the player's attached variables and in the
 * item data, knocks nearby living entities outward, and plays particles and sounds. A delayed
 * server task later clears the player flag and puts the item on cooldown. While RC_ON is set,
 * every further call returns PASS, so the ability cannot stack.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.ancientforgemastery.AncientForgemasteryMod;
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
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RCMainONProcedure {
	/**
	 * Returns PASS for a null entity, for a stack that is not the held main-hand instance, or
	 * while the flag is already set. Otherwise it returns SUCCESS on both sides, but only the
	 * server applies any effects.
	 */
	public static InteractionResult execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) {
			return InteractionResult.PASS;
		}
		double duration = 0;
		double distance = 0;
		double fx = 0;
		double fy = 0;
		double fz = 0;
		double pushStrength = 0;
		// The == test compares object identity, so only the very stack in the main hand qualifies,
		// not an equal copy of it.
		if (!((entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).RC_ON) && entity instanceof LivingEntity && ((LivingEntity) entity).getMainHandItem() == itemstack) {
			if (!world.isClientSide()) {
				// A missing or zero level reads as 0 through getDouble's default, so it is raised
				// to 1 before any formula or the search radius uses it.
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")) <= 0) {
					{
						String _tag = "af:lvl";
						double _value = 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tag, _value));
					}
				}
				// Level 1 and below use fixed values, which match what the general formulas would
				// give at level 1. For example, level 3 gives a duration of 300+300=600 ticks, a
				// cooldown of 1800-600=1200 and a strength of 0.5+1.5=2.0.
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")) <= 1) {
					duration = 400;
					{
						AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
						_vars.RC_COOLDOWN = 1600.0;
						_vars.markSyncDirty();
					}
					pushStrength = 1;
				} else {
					duration = 300 + (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 100);
					{
						AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
						_vars.RC_COOLDOWN = 1800 - (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 200);
						_vars.markSyncDirty();
					}
					pushStrength = 0.5 + ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")) * 0.5);
				}
				{
					AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
					_vars.RC_ON = true;
					_vars.markSyncDirty();
				}
				{
					String _tag = "af:rc_on";
					boolean _value = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
				}
				// The off-hand stack is flagged too when it is the same item, but its own level is
				// never read.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()) {
					{
						String _tag = "af:rc_on";
						boolean _value = true;
						CustomData.update(DataComponents.CUSTOM_DATA, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY), tag -> tag.putBoolean(_tag, _value));
					}
				}
				{
					final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					// The search box is a cube centred on the user with half-width (4 +
					// level*4)/2, so level 2 reaches 6 blocks each way. The distance sort does not
					// change the result, because every match is pushed.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((4 + (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") * 4)) / 2), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof LivingEntity) && !(entityiterator == entity)) {
							// push nearby living entities away horizontally from the user
							distance = Math.sqrt(Math.pow((entityiterator.getX() - entity.getX()), 2) + Math.pow((entityiterator.getZ() - entity.getZ()), 2));
							// The horizontal direction is normalised and then scaled by the
							// strength. For a target 3 east and 4 south, distance is 5, so at
							// strength 1 the velocity is fx 0.6, fz 0.8 and lift fy 0.2. A target
							// at distance 0 gets only the vertical lift, which avoids dividing by
							// zero.
							fx = distance == 0 ? 0 : (entityiterator.getX() - entity.getX()) / distance * pushStrength;
							fy = 0.2 * pushStrength;
							fz = distance == 0 ? 0 : (entityiterator.getZ() - entity.getZ()) / distance * pushStrength;
							entityiterator.setDeltaMovement(new Vec3(fx, fy, fz));
							entityiterator.hasImpulse = true;
							// Setting hurtMarked makes the server send the new velocity to that
							// player's client, since the client otherwise drives player movement.
							if (entityiterator instanceof Player && entityiterator instanceof ServerPlayer _player) {
								_player.hurtMarked = true;
							}
						}
					}
				}
				// Spawns level*30 cloud particles at a third of the user's height, so level 2
				// spawns 60.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.CLOUD, entity.getX(), (entity.getY() + entity.getBbHeight() / 3.0), entity.getZ(), (int) ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl")) * 30), 0.1, 0, 0.1, 0.2);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ravager.roar")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ravager.roar")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_unsheathe")), SoundSource.PLAYERS, 1, 0.8f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_unsheathe")), SoundSource.PLAYERS, 1, 0.8f, false);
					}
				}
				// The task runs after duration ticks and re-checks the flag, so it does nothing if
				// RC_ON was already cleared elsewhere. The cooldown it applies is whatever
				// RC_COOLDOWN holds when the task runs.
				AncientForgemasteryMod.queueServerWork((int) duration, () -> {
					if ((entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).RC_ON && !world.isClientSide()) {
						{
							AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
							_vars.RC_ON = false;
							_vars.markSyncDirty();
						}
						// Puts every stack of this item on cooldown for RC_COOLDOWN ticks,
						// truncated to an int.
						if (entity instanceof Player _player)
							_player.getCooldowns().addCooldown(AncientForgemasteryModItems.RAVAGING_CLAWS.get(), (int) (entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).RC_COOLDOWN);
					}
				});
			}
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}
}
