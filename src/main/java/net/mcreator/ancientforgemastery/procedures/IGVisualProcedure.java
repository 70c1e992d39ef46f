/*
 * Keeps the stack's custom model data in step with its charge state, so the item's look follows
 * stores and releases. It runs on the server for a player holding this exact stack in either hand.
 * It picks one of three branches from custom data: holder mode, target mode, or neither. Each
 * branch compares the ticks since the last store or release with the same 20- and 10-tick windows
 * used when storing. It writes a model number only when that number differs from the current one,
 * and the trapdoor sound plays only on the call that enters a resting state.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class IGVisualProcedure {
	/**
	 * Every write is guarded by a comparison, so repeated calls change nothing while the state
	 * holds.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double CurrentTick = 0;
		double ImpulseStore = 0;
		double ImpulseRelease = 0;
		// Both hands are tested by identity, so the stack object must be the one actually held.
		if (!world.isClientSide() && entity instanceof Player && ((((entity instanceof LivingEntity _livEnt30 ? _livEnt30.getMainHandItem() : ItemStack.EMPTY) == itemstack ? 1 : 0) == 1 || ((entity instanceof LivingEntity _livEnt43 ? _livEnt43.getOffhandItem() : ItemStack.EMPTY) == itemstack ? 1 : 0) == 1))) {
			// Model data: holder mode uses 10 + impulse * 3 (+1 released, -1 storing), target mode uses impulse * 3 (-1 storing), idle uses 0/1
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:holder_mode")) {
				CurrentTick = ((Level) world).getGameTime();
				ImpulseStore = CurrentTick - itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lastImpulseStoredTick");
				ImpulseRelease = CurrentTick - itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lastImpulseReleasedTick");
				// Holder counts of 4 or more skip the timers and keep the storing form. Example: 4
				// gives 10 + 12 - 1 = 21.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") < 4) {
					// Release is checked before store, so a release within 10 ticks wins even if a
					// store was also recent. Example: impulse 2 just released gives 2*3 + 1 + 10 =
					// 17.
					if (ImpulseRelease < 10) {
						// A stack without model data compares as 0 through the getOrDefault
						// fallback. The int model value is compared with a double formula, and the
						// cast below is exact for whole-number counts.
						if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") * 3 + 1 + 10)) {
							itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData((int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") * 3 + 1 + 10)));
						}
					} else if (ImpulseStore < 20) {
						if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") * 3 - 1 + 10)) {
							itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData((int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") * 3 - 1 + 10)));
						}
					} else {
						// Resting form: impulse 2 gives 16. Because of the guard, the sound plays
						// once on the switch, not on every call.
						if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") * 3 + 10)) {
							itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData((int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") * 3 + 10)));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.iron_trapdoor.open")), SoundSource.PLAYERS, 1, 0.1f);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.iron_trapdoor.open")), SoundSource.PLAYERS, 1, 0.1f, false);
								}
							}
						}
					}
				} else {
					if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") * 3 - 1 + 10)) {
						itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData((int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:holder_impulse") * 3 - 1 + 10)));
					}
				}
			} else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:target_mode")) {
				CurrentTick = ((Level) world).getGameTime();
				ImpulseStore = CurrentTick - itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lastImpulseStoredTick");
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse") < 4) {
					// Example: total 1 within 19 ticks of a store gives 2, then 3 once the window
					// passes. Total 3 gives 8, then 9.
					if (ImpulseStore < 20) {
						if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse") * 3 - 1)) {
							itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData((int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse") * 3 - 1)));
						}
					} else {
						if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse") * 3)) {
							itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData((int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse") * 3)));
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.iron_trapdoor.open")), SoundSource.PLAYERS, 1, 0.1f);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.iron_trapdoor.open")), SoundSource.PLAYERS, 1, 0.1f, false);
								}
							}
						}
					}
				} else {
					// At a total of 4 or more the storing form sticks with no sound. Example: 4
					// gives 11.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse") * 3 - 1)) {
						itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData((int) (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse") * 3 - 1)));
					}
				}
			} else {
				CurrentTick = ((Level) world).getGameTime();
				ImpulseRelease = CurrentTick - itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lastImpulseReleasedTick");
				// With neither mode set, only the release window matters: model 1 for 10 ticks
				// after a release, then 0 with the sound.
				if (ImpulseRelease < 10) {
					if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != (1)) {
						itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
					}
				} else {
					if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != (0)) {
						itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.iron_trapdoor.open")), SoundSource.PLAYERS, 1, 0.1f);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.iron_trapdoor.open")), SoundSource.PLAYERS, 1, 0.1f, false);
							}
						}
					}
				}
			}
		}
	}
}
