/*
 * Reacts to incoming damage on a piglin or piglin brute holding the ravaging claws by running a
 * temporary rage state kept in the entity's persistent data. A hit that leaves the mob at or below
 * three fifths of its maximum health turns the state on, provided rage is not already on and the
 * cooldown has passed. Activation stamps the game time, switches the held item's model, knocks
 * nearby living entities away and plays sounds and particles. While rage lasts, each hit
 * recomputes an attack damage bonus from missing health and swaps an attribute modifier when the
 * value changes. Queued server work later turns rage off, restores the model, removes the modifier
 * and zeroes the stored bonus values.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.ancientforgemastery.AncientForgemasteryMod;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class RCPiglinMainOnProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			// Passes the raw incoming amount, before armor; the armor reduction is estimated
			// inside execute.
			execute(event, event.getEntity().level(), event.getSource(), event.getEntity(), event.getAmount());
		}
	}

	/**
	 * Entry point for callers without an event; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, double amount) {
		execute(null, world, damagesource, entity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, double amount) {
		if (damagesource == null || entity == null)
			return;
		double fx = 0;
		double fy = 0;
		double horizontalDistance = 0;
		double fz = 0;
		double postReducedDamage = 0;
		double remainingHealth = 0;
		double bonusDamage = 0;

		// Flags, attributes and queued work are changed only on the server.
		if (world.isClientSide())
			return;

		// Everything below needs a piglin or piglin brute holding the ravaging claws in its main
		// hand; any other entity is ignored.
		if (!((entity instanceof PiglinBrute || entity instanceof Piglin) && (entity instanceof LivingEntity living ? living.getMainHandItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()))
			return;

		// Activation needs all four of these: rage not already on; no shield of vindication in the
		// off hand, or its used flag already set; a damage type other than the four listed; and
		// more than 800 ticks since the stored rage time. A missing time key reads as 0, so the
		// first activation also needs the game time above 800.
		if (!entity.getPersistentData().getBoolean("af_ravagingOn")
				&& ((entity instanceof LivingEntity living ? living.getOffhandItem() : ItemStack.EMPTY).getItem() != AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get()
						|| entity.getPersistentData().getBoolean("af_vindicationUsed"))
				&& !(damagesource.is(DamageTypes.GENERIC_KILL) || damagesource.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("ancient_forgemastery:howling_instinct_attack")))
						|| damagesource.is(DamageTypes.FELL_OUT_OF_WORLD) || damagesource.is(DamageTypes.OUTSIDE_BORDER))
				&& ((Level) world).getGameTime() - entity.getPersistentData().getDouble("af_ravagingTime") > 800) {
			// Estimates damage after armor from the base ARMOR and ARMOR_TOUGHNESS values only, so
			// modifiers are not counted. Example: amount 8, armor 10, toughness 0 gives min(20, 2)
			// = 2 and 10 - 32/8 = 6; the larger value is 6, so the result is 8 * (1 - 6/25) =
			// 6.08.
			postReducedDamage = amount
					* (1.0 - Math.max(Math.min(20, (entity instanceof LivingEntity _livEnt54 && _livEnt54.getAttributes().hasAttribute(Attributes.ARMOR)
							? _livEnt54.getAttribute(Attributes.ARMOR).getBaseValue()
							: 0.0) / 5),
							(entity instanceof LivingEntity _livEnt56 && _livEnt56.getAttributes().hasAttribute(Attributes.ARMOR) ? _livEnt56.getAttribute(Attributes.ARMOR).getBaseValue() : 0.0)
									- (4 * amount / (8 + (entity instanceof LivingEntity _livEnt60 && _livEnt60.getAttributes().hasAttribute(Attributes.ARMOR_TOUGHNESS)
											? _livEnt60.getAttribute(Attributes.ARMOR_TOUGHNESS).getBaseValue()
											: 0.0))))
					/ 25.0);
			// The -1 branch cannot be taken here, because the type check above already requires a
			// living piglin.
			remainingHealth = (entity instanceof LivingEntity _livEnt64 ? _livEnt64.getHealth() : -1) - postReducedDamage;

			// Triggers when the hit drops health to at most three fifths of maximum, for example
			// 12 of 20. A hit that would kill still triggers if the head slot holds the howling
			// helmet.
			if (remainingHealth <= (entity instanceof LivingEntity _livEnt66 ? _livEnt66.getMaxHealth() : -1) * 3 / 5.0
					&& (remainingHealth > 0
							|| (entity instanceof LivingEntity _livEnt68 ? _livEnt68.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get())) {
				// This is scheduled before the flag is set, but it runs 400 ticks later, matching
				// the 400-tick window checked below. It acts only if the mob is alive and rage is
				// still on, so if rage has already ended it does nothing.
				AncientForgemasteryMod.queueServerWork(400, () -> {
					if ((entity instanceof LivingEntity _livEnt70 ? _livEnt70.getHealth() : -1) > 0 && entity.getPersistentData().getBoolean("af_ravagingOn")) {
						entity.getPersistentData().putBoolean("af_ravagingOn", false);

						if ((entity instanceof LivingEntity _livEnt72 ? _livEnt72.getMainHandItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()) {
							// Model data 0 undoes the value 1 set on the held stack when rage
							// starts.
							if (entity instanceof LivingEntity _entity)
								_entity.getMainHandItem().set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
							if (entity instanceof LivingEntity _ent)
								_ent.swing(InteractionHand.MAIN_HAND, true);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ravager.stunned")), SoundSource.HOSTILE, 1, 1);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ravager.stunned")), SoundSource.HOSTILE,
											1, 1, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_unsheathe")), SoundSource.HOSTILE, 1, 0.8f);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_unsheathe")),
											SoundSource.HOSTILE, 1, 0.8f, false);
								}
							}
						}
						// The modifier is removed by the same fixed id it is added under, so the
						// bonus is dropped whatever its value.
						if (entity instanceof LivingEntity _livEnt80)
							_livEnt80.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_attack_damage"));
						{
							// Zeroing both stored values means the next rage's first bonus always
							// differs from the stored last value, unless it is also 0.
							double _setval = 0;
							entity.getPersistentData().putDouble("af_lastBonusDamage", _setval);
						}
						{
							double _setval = 0;
							entity.getPersistentData().putDouble("af_newBonusDamage", _setval);
						}
					}
				});
				{
					// The flag and time stamp set here are what the cooldown test above and the
					// 400-tick window below both read.
					boolean _setval = true;
					entity.getPersistentData().putBoolean("af_ravagingOn", _setval);
				}
				{
					double _setval = ((Level) world).getGameTime();
					entity.getPersistentData().putDouble("af_ravagingTime", _setval);
				}

				// Model data 1 is written onto the held stack itself, so the changed model stays
				// with that item.
				if (entity instanceof LivingEntity _entity)
					_entity.getMainHandItem().set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
				if (entity instanceof LivingEntity _ent)
					_ent.swing(InteractionHand.MAIN_HAND, true);
				{
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					// Gathers entities in a 6-block cube centred on the mob (inflate(3) on a point
					// box), nearest first. Only living ones other than the mob itself are pushed.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof LivingEntity) {
							if (entityiterator != entity) {
								// This is the horizontal distance, so dividing the
								// offset by it gives a push of 1 away from the piglin, near or far.
								// Height difference is ignored.
								horizontalDistance = Math.sqrt(Math.pow(entityiterator.getX() - entity.getX(), 2) + Math.pow(entityiterator.getZ() - entity.getZ(), 2));
								// A zero distance means the target is straight above or below,
								// where no horizontal direction exists, so its push is only the
								// upward 0.2.
								fx = horizontalDistance == 0 ? 0 : (entityiterator.getX() - entity.getX()) / horizontalDistance;
								// Fixed lift added to the unit horizontal push; a target offset by
								// 3 in x and 4 in z (distance 5) gets (0.6, 0.2, 0.8).
								fy = 0.2;
								fz = horizontalDistance == 0 ? 0 : (entityiterator.getZ() - entity.getZ()) / horizontalDistance;
								// The velocity is replaced rather than added to, so any motion the
								// target already had is discarded.
								entityiterator.setDeltaMovement(new Vec3(fx, fy, fz));
								entityiterator.hasImpulse = true;
								{
									Entity _ent = entityiterator;
									// Server players need hurtMarked so the new velocity is sent
									// to their client, which otherwise drives player movement.
									if (_ent instanceof Player && _ent instanceof ServerPlayer _serverPlayer) {
										_serverPlayer.hurtMarked = true;
									}
								}
							}
						}
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ravager.roar")),
								SoundSource.HOSTILE, 1, 1);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ravager.roar")), SoundSource.HOSTILE, 1, 1,
								false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_unsheathe")), SoundSource.HOSTILE, 1, 0.8f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_unsheathe")),
								SoundSource.HOSTILE, 1, 0.8f, false);
					}
				}
				// Spawns 30 cloud particles at one third of the mob's height, with a small
				// horizontal spread and speed 0.2.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.CLOUD, entity.getX(), (entity.getY() + entity.getBbHeight() / 3.0), entity.getZ(), 30, 0.1, 0, 0.1, 0.2);
			}
		}

		// Runs on every hit while rage is on, including the hit that just activated it, so the
		// bonus is applied straight away.
		if (entity.getPersistentData().getBoolean("af_ravagingOn")) {
			if (((Level) world).getGameTime() - entity.getPersistentData().getDouble("af_ravagingTime") <= 400) {
				{
					// The bonus is half of the whole-number missing health after this hit, in
					// steps of 0.5; the *0.5*2 pair cancels. Example: max 20, health 10 and a
					// reduced hit of 3.5 leave 6.5 health; missing 13.5 floors to 13, giving 6.5.
					// The reduction repeats the estimate above, because postReducedDamage is only
					// set on hits that pass the activation test.
					double _setval = Math.floor(Math.floor(
							(entity instanceof LivingEntity _livEnt102 ? _livEnt102.getMaxHealth() : -1)
							- ((entity instanceof LivingEntity _livEnt104 ? _livEnt104.getHealth() : -1) - amount * (1.0 - Math.max(Math.min(20,
									(entity instanceof LivingEntity _livEnt119 && _livEnt119.getAttributes().hasAttribute(Attributes.ARMOR)
											? _livEnt119.getAttribute(Attributes.ARMOR).getBaseValue()
											: 0.0) / 5),
									(entity instanceof LivingEntity _livEnt121 && _livEnt121.getAttributes().hasAttribute(Attributes.ARMOR)
											? _livEnt121.getAttribute(Attributes.ARMOR).getBaseValue()
											: 0.0)
											- ((4 * amount) / (8 + (entity instanceof LivingEntity _livEnt125 && _livEnt125.getAttributes().hasAttribute(Attributes.ARMOR_TOUGHNESS)
													? _livEnt125.getAttribute(Attributes.ARMOR_TOUGHNESS).getBaseValue()
													: 0.0))))
									/ 25.0)))
							* 0.5 * 2) / 2;
					entity.getPersistentData().putDouble("af_newBonusDamage", _setval);
				}
				bonusDamage = entity.getPersistentData().getDouble("af_newBonusDamage");
				// The modifier is rebuilt only when the bonus differs from the last value applied.
				if (!(entity.getPersistentData().getDouble("af_lastBonusDamage") == entity.getPersistentData().getDouble("af_newBonusDamage"))) {
					if (entity instanceof LivingEntity _ent149)
						_ent149.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_attack_damage"));
					// With a bonus of 0 or less, no modifier is put back after the removal above.
					if (entity.getPersistentData().getDouble("af_newBonusDamage") > 0) {
						if (entity instanceof LivingEntity _livEnt150) {
							// ADD_VALUE adds the bonus directly to attack damage; the fixed id
							// lets the modifier be found and replaced later.
							AttributeModifier _mdf = new AttributeModifier(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_attack_damage"), bonusDamage, AttributeModifier.Operation.ADD_VALUE);
							// The modifier was removed just above, so this check only guards
							// against adding a second modifier with the same id.
							if (!_livEnt150.getAttribute(Attributes.ATTACK_DAMAGE).hasModifier(_mdf.id()))
								_livEnt150.getAttribute(Attributes.ATTACK_DAMAGE).addPermanentModifier(_mdf);
						}
						{
							double _setval = entity.getPersistentData().getDouble("af_newBonusDamage");
							entity.getPersistentData().putDouble("af_lastBonusDamage", _setval);
						}
					}
				}
			} else {
				// A hit after the 400-tick window, while rage is still on, schedules shutdown 30
				// ticks later. It uses the same checks and steps as the shutdown queued on
				// activation.
				AncientForgemasteryMod.queueServerWork(30, () -> {
					if ((entity instanceof LivingEntity _livEnt135 ? _livEnt135.getHealth() : -1) > 0 && entity.getPersistentData().getBoolean("af_ravagingOn")) {
						entity.getPersistentData().putBoolean("af_ravagingOn", false);

						if ((entity instanceof LivingEntity _livEnt137 ? _livEnt137.getMainHandItem() : ItemStack.EMPTY).getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()) {
							if (entity instanceof LivingEntity _entity)
								_entity.getMainHandItem().set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
							if (entity instanceof LivingEntity _ent)
								_ent.swing(InteractionHand.MAIN_HAND, true);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ravager.stunned")), SoundSource.HOSTILE, 1, 1);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.ravager.stunned")), SoundSource.HOSTILE,
											1, 1, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_unsheathe")), SoundSource.HOSTILE, 1, 0.8f);
								} else {
									_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_unsheathe")),
											SoundSource.HOSTILE, 1, 0.8f, false);
								}
							}
						}
						if (entity instanceof LivingEntity _ent146)
							_ent146.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(ResourceLocation.parse("ancient_forgemastery:ravaging_claws_attack_damage"));
						{
							double _setval = 0;
							entity.getPersistentData().putDouble("af_lastBonusDamage", _setval);
						}
						{
							double _setval = 0;
							entity.getPersistentData().putDouble("af_newBonusDamage", _setval);
						}
						{
							// Backdates the stored time by 400 ticks, read when the work runs, so
							// the 800-tick cooldown ends 400 ticks after this shutdown. For
							// example, running at tick 5000 stores 4600, and the next activation
							// is allowed from tick 5401.
							double _setval = ((Level) world).getGameTime() - 400;
							entity.getPersistentData().putDouble("af_ravagingTime", _setval);
						}
					}
				});
			}
		}
	}
}
