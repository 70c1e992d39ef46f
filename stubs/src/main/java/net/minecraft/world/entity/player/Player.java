// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = createItemCooldowns();
	private final GameProfile gameProfile;
	public int experienceLevel;
	public int totalExperience;
	public float experienceProgress;
	public int takeXpDelay;
	// Host: what displayClientMessage and sendSystemMessage showed, oldest first, so tests can read it.
	public final List<Message> messages = new ArrayList<>();

	public record Message(Component text, boolean actionBar) {
	}

	public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
		super(EntityType.PLAYER, level);
		setUUID(profile.getId());
		gameProfile = profile;
		inventoryMenu = new InventoryMenu(inventory, level == null || !level.isClientSide(), this);
		containerMenu = inventoryMenu;
		moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, yRot, 0.0F);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED).add(Attributes.LUCK).add(Attributes.BLOCK_INTERACTION_RANGE)
				.add(Attributes.ENTITY_INTERACTION_RANGE);
	}

	protected ItemCooldowns createItemCooldowns() {
		return new ItemCooldowns();
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	@Override
	public String getScoreboardName() {
		return gameProfile.getName();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public void onUpdateAbilities() {
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	/**
	 * Reads the instabuild ability here, while the game asks the player's game mode.
	 */
	public boolean isCreative() {
		return abilities.instabuild;
	}

	/**
	 * Always false here, while the game asks the game mode.
	 */
	@Override
	public boolean isSpectator() {
		return false;
	}

	public void closeContainer() {
		containerMenu = inventoryMenu;
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		messages.add(new Message(message, actionBar));
	}

	@Override
	public void sendSystemMessage(Component message) {
		messages.add(new Message(message, false));
	}

	public void awardStat(Stat<?> stat) {
		awardStat(stat, 1);
	}

	public void awardStat(Stat<?> stat, int amount) {
	}

	// Experience, with the game's formulas
	public int getXpNeededForNextLevel() {
		return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
	}

	/**
	 * Unlike NeoForge's player, posts no PlayerXpEvent.XpChange and adds nothing to the score.
	 */
	public void giveExperiencePoints(int xp) {
		experienceProgress += (float) xp / getXpNeededForNextLevel();
		totalExperience = (int) Math.max(0, Math.min((long) totalExperience + xp, Integer.MAX_VALUE));
		while (experienceProgress < 0.0F) {
			float f = experienceProgress * getXpNeededForNextLevel();
			boolean hadLevel = experienceLevel > 0;
			giveExperienceLevels(-1);
			experienceProgress = hadLevel ? 1.0F + f / getXpNeededForNextLevel() : 0.0F;
		}
		while (experienceProgress >= 1.0F) {
			experienceProgress = (experienceProgress - 1.0F) * getXpNeededForNextLevel();
			giveExperienceLevels(1);
			experienceProgress /= getXpNeededForNextLevel();
		}
	}

	/**
	 * Unlike NeoForge's player, posts no PlayerXpEvent.LevelChange and plays no level-up sound.
	 */
	public void giveExperienceLevels(int levels) {
		experienceLevel += levels;
		if (experienceLevel < 0) {
			experienceLevel = 0;
			experienceProgress = 0.0F;
			totalExperience = 0;
		}
	}

	// Equipment lives in the inventory
	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			case BODY -> ItemStack.EMPTY;
			default -> inventory.armor.get(slot.getIndex());
		};
	}

	/**
	 * Only stores the stack, while the game also runs its equip handling, such as equip sounds.
	 */
	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			case BODY -> {
			}
			default -> inventory.armor.set(slot.getIndex(), stack);
		}
	}

	public boolean addItem(ItemStack stack) {
		return inventory.add(stack);
	}

	public void take(Entity entity, int amount) {
	}

	public boolean drop(boolean fullStack) {
		ItemStack selected = inventory.getSelected();
		if (selected.isEmpty())
			return false;
		return drop(inventory.removeFromSelected(fullStack), true) != null;
	}

	// The toss path: the item entity is built, ItemTossEvent may cancel it, and otherwise it is added to the level.
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		List<ItemEntity> saved = capturedDrops;
		capturedDrops = new ArrayList<>();
		ItemEntity item = drop(stack, false, includeThrowerName);
		capturedDrops = saved;
		if (item == null || NeoForge.EVENT_BUS.post(new ItemTossEvent(item, this)).isCanceled())
			return null;
		if (!level().isClientSide())
			level().addFreshEntity(item);
		return item;
	}

	public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
		if (stack.isEmpty())
			return null;
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		item.setPickUpDelay(40);
		if (includeThrowerName)
			item.setThrower(this);
		if (dropAround) {
			float f = random.nextFloat() * 0.5F, a = random.nextFloat() * (float) (Math.PI * 2);
			item.setDeltaMovement(-Math.sin(a) * f, 0.2, Math.cos(a) * f);
		} else {
			item.setDeltaMovement(getLookAngle().scale(0.3).add(0, 0.1, 0));
		}
		if (capturedDrops != null)
			capturedDrops.add(item);
		else if (!level().isClientSide())
			level().addFreshEntity(item);
		return item;
	}

	/**
	 * The game destroys Curse of Vanishing items before the drop, while this stub drops them all.
	 */
	@Override
	protected void dropEquipment() {
		if (!level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY))
			inventory.dropAll();
	}

	@Override
	protected int getExperienceReward() {
		return level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY) || isSpectator() ? 0 : Math.min(experienceLevel * 7, 100);
	}

	/**
	 * The game also scales mob damage by difficulty and lets any type tagged to bypass
	 * invulnerability through, while here only these two types pass.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (abilities.invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.FELL_OUT_OF_WORLD) && !source.is(net.minecraft.world.damagesource.DamageTypes.GENERIC_KILL))
			return false;
		return super.hurt(source, amount);
	}

	// A dead player stays in the level at 0 health until the host respawns it.
	@Override
	protected void tickDeath() {
		deathTime++;
	}

	@Override
	protected void onBelowWorld() {
		hurt(damageSources().fellOutOfWorld(), 4.0F);
	}

	/**
	 * Deals flat attack damage, while the game also scales by attack cooldown and adds crits,
	 * knockback, sweeps, enchantment bonuses and AttackEntityEvent.
	 */
	public void attack(Entity target) {
		ItemStack weapon = getMainHandItem();
		if (target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)) && target instanceof LivingEntity living && !weapon.isEmpty()) {
			if (weapon.hurtEnemy(living, this))
				weapon.postHurtEnemy(living, this);
		}
	}

	@Override
	public EntityDimensions getDimensions(Pose pose) {
		return switch (pose) {
			case CROUCHING -> EntityDimensions.scalable(0.6F, 1.5F).withEyeHeight(1.27F);
			case SWIMMING, FALL_FLYING, SPIN_ATTACK -> EntityDimensions.scalable(0.6F, 0.6F).withEyeHeight(0.4F);
			case SLEEPING, DYING -> EntityDimensions.fixed(0.2F, 0.2F).withEyeHeight(0.2F);
			default -> EntityDimensions.scalable(0.6F, 1.8F).withEyeHeight(1.62F);
		};
	}

	/**
	 * No swim, sleep or spin-attack pose and no room check here, while the game's pose choice has
	 * both.
	 */
	protected void updatePlayerPose() {
		if (isDeadOrDying())
			return;
		setPose(isFallFlying() ? Pose.FALL_FLYING : isShiftKeyDown() && !abilities.flying ? Pose.CROUCHING : Pose.STANDING);
	}

	// Posts PlayerTickEvent.Pre and .Post around the player's tick, as the game does.
	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		noPhysics = isSpectator() || abilities.flying;
		if (takeXpDelay > 0)
			takeXpDelay--;
		super.tick();
		inventory.tick();
		if (!level().isClientSide() && isAlive() && !isSpectator())
			for (Entity e : level().getEntitiesOfClass(Entity.class, getBoundingBox().inflate(1.0, 0.5, 1.0)))
				if (e != this && !e.isRemoved())
					e.playerTouch(this);
		cooldowns.tick();
		updatePlayerPose();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
