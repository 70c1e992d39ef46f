// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
	public static final TagKey<DamageType> BYPASSES_ARMOR = TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("bypasses_armor"));
	static {
		TagKey.bind(BYPASSES_ARMOR, "on_fire", "in_wall", "cramming", "drown", "fly_into_wall", "generic", "wither", "dragon_breath", "starve", "fall", "freeze", "stalagmite", "magic", "indirect_magic", "fell_out_of_world", "generic_kill", "sonic_boom", "outside_border");
	}
	private final AttributeMap attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	protected Brain<?> brain = new Brain<>();
	private float health;
	private float absorptionAmount;
	public int hurtTime;
	public int deathTime;
	public int invulnerableTime;
	protected float lastHurt;
	protected boolean dead;
	private LivingEntity lastHurtByMob;
	private DamageSource lastDamageSource;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	// Host: set while a death collects its drops, so dropped items go to LivingDropsEvent instead of the level.
	protected List<ItemEntity> capturedDrops;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		health = getMaxHealth();
		for (EquipmentSlot s : EquipmentSlot.values())
			lastEquipment.put(s, ItemStack.EMPTY);
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.MAX_ABSORPTION)
				.add(Attributes.STEP_HEIGHT).add(Attributes.SCALE).add(Attributes.GRAVITY).add(Attributes.SAFE_FALL_DISTANCE).add(Attributes.FALL_DAMAGE_MULTIPLIER).add(Attributes.JUMP_STRENGTH);
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public Brain<?> getBrain() {
		return brain;
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public final float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public void setAbsorptionAmount(float amount) {
		absorptionAmount = Math.max(0.0F, Math.min(amount, (float) getAttributeValue(Attributes.MAX_ABSORPTION)));
	}

	public int getArmorValue() {
		return (int) Math.floor(getAttributeValue(Attributes.ARMOR));
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0.0F;
	}

	public boolean isBaby() {
		return false;
	}

	/**
	 * Always false in this stub; the game reads the entity's fall-flying flag.
	 */
	public boolean isFallFlying() {
		return false;
	}

	/**
	 * Always false in this stub; the game checks the block at the entity's feet and can report
	 * ladders, vines and similar climbables.
	 */
	public boolean onClimbable() {
		return false;
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public void setLastHurtByMob(LivingEntity mob) {
		lastHurtByMob = mob;
	}

	public DamageSource getLastDamageSource() {
		return lastDamageSource;
	}

	public LivingEntity getTarget() {
		return null;
	}

	// Effects
	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	public final boolean addEffect(MobEffectInstance instance) {
		return addEffect(instance, null);
	}

	/**
	 * Unlike the game, there is no canBeAffected check and no NeoForge MobEffectEvent is posted; a
	 * new effect is stored and started, and one already present is merged through update.
	 */
	public boolean addEffect(MobEffectInstance instance, Entity source) {
		MobEffectInstance old = activeEffects.get(instance.getEffect());
		if (old == null) {
			activeEffects.put(instance.getEffect(), instance);
			instance.onEffectStarted(this);
			instance.getEffect().value().onEffectAdded(this, instance.getAmplifier());
			return true;
		}
		return old.update(instance);
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		// Only drops the map entry; the game also runs the effect's removal callbacks, which take
		// off its attribute modifiers, and posts MobEffectEvent.Remove.
		return activeEffects.remove(effect) != null;
	}

	protected void tickEffects() {
		for (MobEffectInstance i : List.copyOf(activeEffects.values()))
			if (activeEffects.get(i.getEffect()) == i && !i.tick(this, () -> {
			}))
				removeEffect(i.getEffect());
	}

	// Equipment
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/**
	 * Empty here; the game starts the arm swing and can send it to watching clients.
	 */
	public void swing(InteractionHand hand, boolean updateSelf) {
	}

	// Host: like the game, equipment is compared every tick; a changed slot moves the item's attribute modifiers and posts LivingEquipmentChangeEvent.
	protected void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack from = lastEquipment.get(slot), to = getItemBySlot(slot);
			if (ItemStack.matches(to, from))
				continue;
			NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, to));
			for (ItemStack s : new ItemStack[] { from, to })
				if (!s.isEmpty())
					s.forEachModifier(slot, (a, m) -> {
						AttributeInstance i = attributes.getInstance(a);
						if (i != null) {
							i.removeModifier(m.id());
							if (s == to)
								i.addTransientModifier(m);
						}
					});
			lastEquipment.put(slot, to.copy());
		}
	}

	// Using items
	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			usedHand = hand;
			useItemRemaining = stack.getUseDuration(this);
		}
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	protected void completeUsingItem() {
		ItemStack result = useItem.finishUsingItem(level(), this);
		if (result != useItem)
			setItemInHand(usedHand, result);
		stopUsingItem();
	}

	protected void updateUsingItem() {
		if (isUsingItem() && --useItemRemaining <= 0 && !level().isClientSide())
			completeUsingItem();
	}

	// Damage and death
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying())
			return false;
		LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
		if (event.isCanceled())
			return false;
		amount = event.getAmount();
		if (invulnerableTime > 10) {
			if (amount <= lastHurt)
				return false;
			float full = amount;
			amount -= lastHurt;
			lastHurt = full;
		} else {
			lastHurt = amount;
			invulnerableTime = 20;
			hurtTime = 10;
		}
		// Unlike the game, no knockback, shield blocking or hurt sound happens here.
		actuallyHurt(source, amount);
		lastDamageSource = source;
		if (source.getEntity() instanceof LivingEntity attacker)
			setLastHurtByMob(attacker);
		if (isDeadOrDying())
			die(source);
		return true;
	}

	/**
	 * Only armor and absorption reduce damage here; the game also applies the resistance effect
	 * and enchantment protection and posts LivingDamageEvent.
	 */
	protected void actuallyHurt(DamageSource source, float amount) {
		if (!source.is(BYPASSES_ARMOR)) {
			double armor = getAttributeValue(Attributes.ARMOR), toughness = getAttributeValue(Attributes.ARMOR_TOUGHNESS);
			double f = Math.max(armor * 0.2, Math.min(armor - amount / (2.0 + toughness / 4.0), 20.0));
			amount *= (float) (1.0 - f / 25.0);
		}
		float absorbed = Math.min(amount, absorptionAmount);
		setAbsorptionAmount(absorptionAmount - absorbed);
		amount -= absorbed;
		if (amount > 0.0F)
			setHealth(health - amount);
	}

	@Override
	public void kill() {
		hurt(damageSources().genericKill(), Float.MAX_VALUE);
	}

	public void die(DamageSource source) {
		if (isRemoved() || dead)
			return;
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled())
			return;
		dead = true;
		setPose(Pose.DYING);
		if (!level().isClientSide())
			dropAllDeathLoot(source);
	}

	protected void dropAllDeathLoot(DamageSource source) {
		boolean recentlyHit = lastHurtByMob instanceof net.minecraft.world.entity.player.Player;
		capturedDrops = new ArrayList<>();
		dropEquipment();
		dropCustomDeathLoot(source, recentlyHit);
		List<ItemEntity> drops = capturedDrops;
		capturedDrops = null;
		if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, recentlyHit)).isCanceled())
			drops.forEach(level()::addFreshEntity);
		int xp = getExperienceReward();
		if (xp > 0)
			level().addFreshEntity(new ExperienceOrb(level(), getX(), getY(), getZ(), xp));
	}

	protected void dropEquipment() {
	}

	protected void dropCustomDeathLoot(DamageSource source, boolean recentlyHit) {
	}

	protected int getExperienceReward() {
		return 0;
	}

	public ItemEntity spawnAtLocation(ItemStack stack) {
		if (stack.isEmpty() || level().isClientSide())
			return null;
		ItemEntity item = new ItemEntity(level(), getX(), getY() + 0.5, getZ(), stack);
		item.setDefaultPickUpDelay();
		if (capturedDrops != null)
			capturedDrops.add(item);
		else
			level().addFreshEntity(item);
		return item;
	}

	protected void tickDeath() {
		if (++deathTime >= 20 && !level().isClientSide() && !isRemoved())
			remove(RemovalReason.KILLED);
	}

	@Override
	protected void checkFallDamage(float distance) {
		int d = (int) Math.ceil((distance - getAttributeValue(Attributes.SAFE_FALL_DISTANCE)) * getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER));
		if (d > 0 && !level().isClientSide())
			hurt(damageSources().fall(), d);
	}

	@Override
	protected double getGravity() {
		return getAttributeValue(Attributes.GRAVITY);
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (hurtTime > 0)
			hurtTime--;
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (isDeadOrDying())
			tickDeath();
		if (!level().isClientSide())
			tickEffects();
	}

	@Override
	public void tick() {
		super.tick();
		updateUsingItem();
		if (!level().isClientSide())
			detectEquipmentUpdates();
		if (attributes.getAttributesToUpdate().stream().anyMatch(a -> a.getAttribute() == Attributes.MAX_HEALTH) && health > getMaxHealth())
			setHealth(getMaxHealth());
	}

	@Override
	public void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
		// Only health and absorption are written; the game also saves effects, attributes, hurt
		// and death timers and the brain.
		tag.putFloat("Health", health);
		tag.putFloat("AbsorptionAmount", absorptionAmount);
	}
}
