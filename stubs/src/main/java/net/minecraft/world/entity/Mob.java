// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingConversionEvent;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected PathNavigation navigation;
	protected int xpReward;
	private LivingEntity target;
	private MobSpawnType spawnType;
	private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		navigation = createNavigation(level);
		if (level != null && !level.isClientSide())
			registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new PathNavigation(this);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	@Override
	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(LivingEntity target) {
		LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET));
		if (!event.isCanceled())
			applyTarget(event.getNewAboutToBeSetTarget());
	}

	protected void applyTarget(LivingEntity target) {
		this.target = target;
	}

	/**
	 * Empty here; the game stores this in the mob's synced aggressive flag.
	 */
	public void setAggressive(boolean aggressive) {
	}

	public MobSpawnType getSpawnType() {
		return spawnType;
	}

	// Host: set where the game would call finalizeSpawn.
	public void setSpawnType(MobSpawnType spawnType) {
		this.spawnType = spawnType;
	}

	public void setDropChance(EquipmentSlot slot, float chance) {
		dropChances.put(slot, chance);
	}

	protected float getEquipmentDropChance(EquipmentSlot slot) {
		return dropChances.getOrDefault(slot, 0.085F);
	}

	@Override
	protected void dropCustomDeathLoot(DamageSource source, boolean recentlyHit) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = getItemBySlot(slot);
			float chance = getEquipmentDropChance(slot);
			// The game also skips items with an enchantment that prevents equipment drops and
			// wears down a dropped damageable item whose chance is at most 1; this stub does
			// neither.
			if (!stack.isEmpty() && (chance > 1.0F || recentlyHit && getRandom().nextFloat() < chance)) {
				spawnAtLocation(stack);
				setItemSlot(slot, ItemStack.EMPTY);
			}
		}
	}

	@Override
	protected int getExperienceReward() {
		return getLastHurtByMob() instanceof Player ? xpReward : 0;
	}

	public <T extends Mob> T convertTo(EntityType<T> type, boolean transferInventory) {
		if (isRemoved())
			return null;
		T mob = type.create(level());
		if (mob == null)
			return null;
		// Copies less than the game's conversion, which also carries over baby state, the no-AI
		// flag and persistence.
		mob.moveTo(getX(), getY(), getZ(), getYRot(), getXRot());
		mob.setCustomName(getCustomName());
		mob.setInvulnerable(isInvulnerable());
		mob.setSpawnType(MobSpawnType.CONVERSION);
		if (transferInventory)
			for (EquipmentSlot slot : EquipmentSlot.values()) {
				mob.setItemSlot(slot, getItemBySlot(slot).copy());
				setItemSlot(slot, ItemStack.EMPTY);
			}
		level().addFreshEntity(mob);
		discard();
		NeoForge.EVENT_BUS.post(new LivingConversionEvent.Post(this, mob));
		return mob;
	}

	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide() && isAlive())
			serverAiStep();
	}

	protected void serverAiStep() {
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
		customServerAiStep();
	}

	protected void customServerAiStep() {
	}
}
