/*
 * Keeps an echoing ward item's on/off state, model and armour bonus in step with its holder, on
 * the server only. When neither the wardling nor the wardlet flag is set on the player, a stack
 * still marked af:ew_on is switched off with a click sound and a hand swing, and its model follows
 * af:warding. While either flag is set, the model stays on and a throttled scan looks for the
 * player's own wardlet or wardling. After two missed scans in a row it clears both flags and
 * starts the item cooldown. Each call then adds or removes the offhand armour modifier.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.util.UUID;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModEntities;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EWVisualProcedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		boolean TargetFound = false;
		boolean ward_summoned = false;
		boolean warded_found = false;
		double summon_capacity = 0;
		double duration = 0;
		double armor_value = 0;
		// Change CMD between On and Off
		if (!world.isClientSide()) {
			// This branch means nothing is summoned. In this file the flags are cleared only by
			// the scan in the other branch, so a scan that clears them leads here on a later call.
			if (((entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).EW_ON_WARDLING == false) && ((entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).EW_ON_WARDLET == false)) {
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:ew_on")) {
					{
						String _tagName = "af:ew_on";
						boolean _tagValue = false;
						// Writing false means the sound and swing run once per switch-off, because
						// the next call reads af:ew_on as false and skips this block.
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.tendril_clicks")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.warden.tendril_clicks")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// The stack is matched by reference, so a stack that is only equal to the one
					// in hand counts as neither hand and no swing is played.
					if (((entity instanceof LivingEntity _livEnt && _livEnt.getMainHandItem() == (itemstack)) ? true : false) == true) {
						if (entity instanceof LivingEntity _entity)
							_entity.swing(InteractionHand.MAIN_HAND, true);
					} else if (((entity instanceof LivingEntity _livEnt && _livEnt.getOffhandItem() == (itemstack)) ? true : false) == true) {
						if (entity instanceof LivingEntity _entity)
							_entity.swing(InteractionHand.OFF_HAND, true);
					}
				}
				// Model value 0 or 1 follows af:warding, and set is called only when the value
				// differs. A stack with no model data reads as 0.
				if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:warding")) {
					if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 0) {
						itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
					}
				} else if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 1) {
					itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
				}
			} else {
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("af:ew_on")) {
					if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() != 1) {
						itemstack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
					}
					// The scan ends early by leaving this block, so the armour below is still kept up.
					scan: if (entity instanceof Player _player && world instanceof Level _level) {
						AncientForgemasteryModVariables.PlayerVariables cap = _player.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
						long _gt = _level.getGameTime();
						// Limits the scan to once per 5 game ticks. With EW_NextCheckTick at 105,
						// calls at ticks 100 to 104 leave the block, and the call at 105 scans and
						// moves the mark to 110.
						if (_gt < (long) cap.EW_NextCheckTick)
							break scan;
						cap.EW_NextCheckTick = _gt + 5L;
						UUID _playerId = _player.getUUID();
						boolean _found = false;
						CompoundTag _pcdata = _player.getPersistentData();
						Vec3 _c = _player.position();
						// A zero-size box at the player's position, inflated by 32, gives a
						// 64-block cube centred on the player.
						AABB _box = new AABB(_c, _c).inflate(32);
						// Look for a wardlet or wardling owned by this player
						for (var _e : world.getEntitiesOfClass(LivingEntity.class, _box)) {
							var _t = _e.getType();
							if (_t != AncientForgemasteryModEntities.WARDLET.get() && _t != AncientForgemasteryModEntities.WARDLING.get())
								continue;
							// Only af:wardian links a summon to its owner. An empty tag or a
							// string that is not a valid UUID skips that entity instead of ending
							// the scan.
							String _ownTag = _e.getPersistentData().getString("af:wardian");
							if (_ownTag.isEmpty())
								continue;
							try {
								UUID _owner = UUID.fromString(_ownTag);
								if (!_owner.equals(_playerId))
									continue;
							} catch (IllegalArgumentException _ex) {
								continue;
							}
							_found = true;
							break;
						}
						if (_found) {
							// Removing the counter on a hit means misses only add up when no hit
							// falls between them.
							if (_pcdata.contains("af:wardletMissingChecks"))
								_pcdata.remove("af:wardletMissingChecks");
							cap.markSyncDirty();
							break scan;
						}
						// Both flags are cleared only after two consecutive missed scans. The
						// first miss stores 1 and stops there. The next miss, at least 5 ticks later,
						// reaches 2 and clears them.
						final int REQUIRED_MISSING_WARDLET_CHECKS = 2;
						// The counter lives in the player's persistent data, so it is kept between
						// calls. A missing key reads as 0, so the first miss stores 1.
						int _missing = _pcdata.getInt("af:wardletMissingChecks") + 1;
						_pcdata.putInt("af:wardletMissingChecks", _missing);
						if (_missing < REQUIRED_MISSING_WARDLET_CHECKS) {
							cap.markSyncDirty();
							break scan;
						}
						if (_pcdata.contains("af:wardletMissingChecks"))
							_pcdata.remove("af:wardletMissingChecks");
						cap.EW_ON_WARDLET = false;
						cap.EW_ON_WARDLING = false;
						cap.markSyncDirty();
						// Cooldown
						{
							// EW_COOLDOWN is rounded to a long and converted with Math.toIntExact,
							// which throws ArithmeticException if the rounded value does not fit
							// in an int.
							_player.getCooldowns().addCooldown(AncientForgemasteryModItems.ECHOING_WARD.get(), Math.toIntExact(Math.round((cap.EW_COOLDOWN))));
						}
					}
				}
			}
			// The bonus applies only while this exact stack is the offhand item. The modifier id
			// is fixed, so the presence check stops it from being added twice.
			if (((entity instanceof LivingEntity _livEnt && _livEnt.getOffhandItem() == (itemstack)) ? true : false) == true) {
				if (!(entity instanceof LivingEntity _livingEntity
						&& _livingEntity.getAttribute(Attributes.ARMOR).hasModifier(ResourceLocation.parse("ancient_forgemastery:echoing_ward_armor")))) {
					// A missing af:lvl reads 0. Level 1 or below gives 2 armour; above that the
					// bonus is level plus 1, so level 2 gives 3 and level 3 gives 4.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") <= 1) {
						armor_value = 2;
					} else {
						armor_value = (1 + itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl"));
					}
					if (entity instanceof LivingEntity) {
						// The modifier is transient, so it is not saved with the entity. Later
						// calls add it again while the stack stays in the offhand.
						AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("ancient_forgemastery:echoing_ward_armor"), armor_value, AttributeModifier.Operation.ADD_VALUE);
						if (!((LivingEntity) entity).getAttribute(Attributes.ARMOR).hasModifier(modifier.id())) {
							((LivingEntity) entity).getAttribute(Attributes.ARMOR).addTransientModifier(modifier);
						}
					}
				}
			} else if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttribute(Attributes.ARMOR).hasModifier(ResourceLocation.parse("ancient_forgemastery:echoing_ward_armor"))) {
				// Once the stack is no longer the offhand item, including when it is in the main
				// hand, the bonus is removed.
				if (entity instanceof LivingEntity _livingEntity1)
					_livingEntity1.getAttribute(Attributes.ARMOR).removeModifier(ResourceLocation.parse("ancient_forgemastery:echoing_ward_armor"));
			}
		}
	}
}
