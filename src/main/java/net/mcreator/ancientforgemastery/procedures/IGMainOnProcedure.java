/*
 * Charges a held item with up to four stored impulses when its holder hits an entity, and
 * remembers which entity each impulse landed on. It acts on the server only, when the attacker's
 * main-hand stack is this exact stack and the item is not in holder mode. It then checks two
 * timers kept in the stack's custom data: more than 20 ticks since the last store and more than 10
 * since the last release. A qualifying hit writes the struck entity's UUID into a target slot and
 * raises that slot's count and the total. It also stamps the store tick, puts a player on a
 * 20-tick cooldown and plays a low repair sound.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class IGMainOnProcedure {
	/**
	 * entity is the one struck and sourceentity the one holding itemstack, so both are required.
	 * Each read goes through copyTag, which returns a copy, so every change below has to go
	 * through CustomData.update.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity, ItemStack itemstack) {
		if (entity == null || sourceentity == null)
			return;
		double CurrentTick = 0;
		double LastTick = 0;
		double ImpulseStore = 0;
		double ImpulseRelease = 0;
		// The == test needs the very same stack object in the main hand, not just an equal one.
		if (!world.isClientSide() && (sourceentity instanceof LivingEntity _livEnt12 && _livEnt12.getMainHandItem() == itemstack ? 1 : 0) == 1 && !(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:holder_mode"))) {
			CurrentTick = ((Level) world).getGameTime();
			// Missing keys read as 0, so on a fresh stack both gaps equal the whole game time and
			// the timers pass once that exceeds 20. Example: time 1000 with the last store at 985
			// gives 15, which fails the >20 test.
			ImpulseStore = CurrentTick - itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lastImpulseStoredTick");
			ImpulseRelease = CurrentTick - itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lastImpulseReleasedTick");
			// Totals 0 to 3 may store, so the fourth store lifts the total to 4 and blocks any
			// more.
			if (ImpulseStore > 20 && ImpulseRelease > 10 && itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse") < 4) {
				// target_mode is switched on only by the first store, while the total is still 0;
				// later stores leave it as it is.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse") == 0) {
					{
						boolean _setval = (true);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("af:target_mode", _setval));
					}
				}
				// Record the hit entity in the first empty or matching target slot (1 to 4)
				if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:target1").equals("") && !itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:target1").equals(entity.getStringUUID())) {
					if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:target2").equals("") && !itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:target2").equals(entity.getStringUUID())) {
						if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:target3").equals("") && !itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:target3").equals(entity.getStringUUID())) {
							// Slot 4 is the last choice. If it holds a different UUID, no slot is
							// written here, but the total and store tick below still advance.
							if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:target4").equals("") || itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:target4").equals(entity.getStringUUID())) {
								{
									String _setval = (entity.getStringUUID());
									CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString("af:target4", _setval));
								}
								{
									double _setval = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target4_impulse") + 1);
									CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("af:target4_impulse", _setval));
								}
							}
						} else {
							{
								String _setval = (entity.getStringUUID());
								CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString("af:target3", _setval));
							}
							{
								double _setval = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target3_impulse") + 1);
								CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("af:target3_impulse", _setval));
							}
						}
					} else {
						{
							String _setval = (entity.getStringUUID());
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString("af:target2", _setval));
						}
						{
							double _setval = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target2_impulse") + 1);
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("af:target2_impulse", _setval));
						}
					}
				} else {
					{
						String _setval = (entity.getStringUUID());
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putString("af:target1", _setval));
					}
					{
						// Hitting the same entity again lands in its existing slot, so one entity
						// can hold several impulses. Example: striking one mob twice gives
						// target1_impulse 2 and a total of 2.
						double _setval = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target1_impulse") + 1);
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("af:target1_impulse", _setval));
					}
				}
				{
					double _setval = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:target_impulse") + 1);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("af:target_impulse", _setval));
				}
				{
					// This stamp restarts the 20-tick store window that both this method and the
					// visual procedure measure from.
					double _setval = (CurrentTick);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("af:lastImpulseStoredTick", _setval));
				}
				// The cooldown is set on the item type and matches the 20-tick store gap.
				if (sourceentity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), 20);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// A null player argument sends the sound to everyone nearby, the holder
						// included. A pitch of 0.1 makes it very low.
						_level.playSound(null, BlockPos.containing(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.repair")), SoundSource.PLAYERS, 1, 0.1f);
					} else {
						_level.playLocalSound(sourceentity.getX(), sourceentity.getY(), sourceentity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.repair")), SoundSource.PLAYERS, 1, 0.1f, false);
					}
				}
			}
		}
	}
}
