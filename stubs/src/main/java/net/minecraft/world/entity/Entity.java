// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Entity extends AttachmentHolder implements net.minecraft.commands.CommandSource {
	private final EntityType<?> type;
	private Level level;
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	public double xo;
	public double yo;
	public double zo;
	/**
	 * Starts true here; the game's entities start off the ground.
	 */
	private boolean onGround = true;
	private double groundY = Double.NaN;
	public boolean hasImpulse;
	public boolean hurtMarked;
	public float fallDistance;
	public int tickCount;
	public boolean noPhysics;
	private boolean shiftKeyDown;
	private boolean noGravity;
	private boolean invulnerable;
	private Pose pose = Pose.STANDING;
	private Component customName;
	private RemovalReason removalReason;
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public Level level() {
		return level;
	}

	public net.minecraft.core.RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	public Level getCommandSenderWorld() {
		return level;
	}

	public MinecraftServer getServer() {
		return level == null ? null : level.getServer();
	}

	public DamageSources damageSources() {
		return level.damageSources();
	}

	public RandomSource getRandom() {
		return random;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public Vec3 position() {
		return position;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position.x, position.y, position.z);
	}

	public float getEyeHeight() {
		return getDimensions(pose).eyeHeight();
	}

	public double getEyeY() {
		return position.y + getEyeHeight();
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	public void setOldPosAndRot() {
		xo = position.x;
		yo = position.y;
		zo = position.z;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
		setOldPosAndRot();
	}

	public void moveTo(double x, double y, double z) {
		moveTo(x, y, z, yRot, xRot);
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
	}

	public float getVisualRotationYInDegrees() {
		return yRot;
	}

	public Vec2 getRotationVector() {
		return new Vec2(xRot, yRot);
	}

	public Vec3 getLookAngle() {
		return calculateViewVector(xRot, yRot);
	}

	protected final Vec3 calculateViewVector(float xRot, float yRot) {
		double f = xRot * (Math.PI / 180.0), g = -yRot * (Math.PI / 180.0);
		return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public boolean onGround() {
		return onGround;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	/**
	 * Only fell_out_of_world passes invulnerability here; the game tests a damage type tag and
	 * also checks fire and fall immunity.
	 */
	public boolean isInvulnerableTo(DamageSource source) {
		return isRemoved() || invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.FELL_OUT_OF_WORLD) && !source.isCreativePlayer();
	}

	public boolean isSpectator() {
		return false;
	}

	/**
	 * Always false, so tick moves every entity; the game checks for a vehicle.
	 */
	public boolean isPassenger() {
		return false;
	}

	/**
	 * Checks only the block at the position; the game tracks fluid touching the whole box.
	 */
	public boolean isInWater() {
		return level != null && level.getBlockState(blockPosition()).is(Blocks.WATER);
	}

	public boolean isInLava() {
		return level != null && level.getBlockState(blockPosition()).is(Blocks.LAVA);
	}

	public boolean isInFluidType() {
		return isInWater() || isInLava();
	}

	public boolean isInWaterOrRain() {
		return isInWater() || level != null && level.isRainingAt(blockPosition());
	}

	public boolean isInWaterRainOrBubble() {
		return isInWaterOrRain();
	}

	public void setPose(Pose pose) {
		this.pose = pose;
	}

	public EntityDimensions getDimensions(Pose pose) {
		return type.getDimensions();
	}

	public float getBbWidth() {
		return getDimensions(pose).width();
	}

	public float getBbHeight() {
		return getDimensions(pose).height();
	}

	public AABB getBoundingBox() {
		double w = getBbWidth() / 2.0;
		return new AABB(position.x - w, position.y, position.z - w, position.x + w, position.y + getBbHeight(), position.z + w);
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = position.x - x, dy = position.y - y, dz = position.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(Entity other) {
		return distanceToSqr(other.position());
	}

	public double distanceToSqr(Vec3 v) {
		return distanceToSqr(v.x, v.y, v.z);
	}

	public <T, C> T getCapability(net.neoforged.neoforge.capabilities.EntityCapability<T, C> capability, C context) {
		return capability.getCapability(this, context);
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public Component getName() {
		return customName != null ? customName : getTypeName();
	}

	protected Component getTypeName() {
		return type.getDescription();
	}

	public Component getDisplayName() {
		return getName();
	}

	public String getScoreboardName() {
		return getStringUUID();
	}

	public boolean hasCustomName() {
		return customName != null;
	}

	public Component getCustomName() {
		return customName;
	}

	public void setCustomName(Component name) {
		customName = name;
	}

	@Override
	public void sendSystemMessage(Component message) {
	}

	public net.minecraft.commands.CommandSourceStack createCommandSourceStack() {
		return new net.minecraft.commands.CommandSourceStack(this, position(), getRotationVector(), level instanceof net.minecraft.server.level.ServerLevel sl ? sl : null, getPermissionLevel(), getName().getString(), getDisplayName(), getServer(), this);
	}

	protected int getPermissionLevel() {
		return 0;
	}

	@Override
	public boolean acceptsSuccess() {
		return true;
	}

	@Override
	public boolean acceptsFailure() {
		return true;
	}

	@Override
	public boolean shouldInformAdmins() {
		return true;
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	/**
	 * Only records the reason here; the game also stops riding and tells the level callback.
	 */
	public void setRemoved(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
	}

	public void remove(RemovalReason reason) {
		setRemoved(reason);
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public void kill() {
		remove(RemovalReason.KILLED);
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void playerTouch(net.minecraft.world.entity.player.Player player) {
	}

	// Host: what the level calls for each entity every tick; it posts the tick events around tick().
	public void tickWithEvents() {
		if (isRemoved())
			return;
		if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(this)).isCanceled())
			return;
		tick();
		NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(this));
	}

	/**
	 * The game's Entity.tick runs only baseTick; here each tick also moves the entity with gravity
	 * and drag.
	 */
	public void tick() {
		baseTick();
		if (!isPassenger())
			move();
	}

	public void baseTick() {
		setOldPosAndRot();
		tickCount++;
		// The limit is fixed at -128 here; the game uses 64 blocks below the level's minimum build
		// height.
		if (position.y < -128.0)
			onBelowWorld();
	}

	protected void onBelowWorld() {
		discard();
	}

	// Plain motion: the entity moves by its velocity under gravity and lands on the first non-air block below it; where there is none,
	// it lands back at the height it left the ground from (a world of few blocks has no floor).
	protected void move() {
		Vec3 m = deltaMovement;
		if (noPhysics) {
			setPos(position.add(m));
			return;
		}
		if (onGround && m.x == 0 && m.y == 0 && m.z == 0)
			return;
		if (onGround || Double.isNaN(groundY) || position.y < groundY)
			groundY = position.y;
		double x = position.x + m.x, y = position.y + m.y, z = position.z + m.z;
		boolean landed = false;
		if (m.y <= 0) {
			BlockPos feet = BlockPos.containing(x, y, z);
			if (level != null && !level.getBlockState(feet).isAir()) {
				y = feet.getY() + 1;
				landed = true;
			} else if (y <= groundY) {
				y = groundY;
				landed = true;
			}
		}
		if (landed && fallDistance > 0)
			checkFallDamage(fallDistance);
		fallDistance = landed ? 0 : m.y < 0 ? fallDistance - (float) m.y : fallDistance;
		onGround = landed;
		setPos(x, y, z);
		double f = landed ? 0.546 : 0.91;
		setDeltaMovement(m.x * f, landed ? 0.0 : (m.y - (noGravity ? 0.0 : getGravity())) * 0.98, m.z * f);
		if (landed && Math.abs(deltaMovement.x) < 0.003 && Math.abs(deltaMovement.z) < 0.003)
			setDeltaMovement(Vec3.ZERO);
	}

	protected void checkFallDamage(float distance) {
	}

	/**
	 * Base gravity is 0.04 here; the game's base entity has none and subclasses set their own.
	 */
	protected double getGravity() {
		return 0.04;
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.putUUID("UUID", uuid);
		// Saved as X, Y, Z, Yaw and Pitch here; the game writes Pos, Motion and Rotation lists.
		tag.putDouble("X", position.x);
		tag.putDouble("Y", position.y);
		tag.putDouble("Z", position.z);
		tag.putFloat("Yaw", yRot);
		tag.putFloat("Pitch", xRot);
		tag.putFloat("FallDistance", fallDistance);
		tag.putBoolean("OnGround", onGround);
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData.copy());
		CompoundTag attachments = serializeAttachments(registryAccess());
		if (attachments != null)
			tag.put(ATTACHMENTS_NBT_KEY, attachments);
		addAdditionalSaveData(tag);
		return tag;
	}

	public CompoundTag serializeNBT(HolderLookup.Provider provider) {
		return saveWithoutId(new CompoundTag());
	}

	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	public void load(CompoundTag tag) {
		// Only NeoForgeData and attachments are read back; UUID, position, rotation, fall distance
		// and ground state saved above are not.
		if (tag.contains("NeoForgeData"))
			persistentData = tag.getCompound("NeoForgeData").copy();
		if (tag.contains(ATTACHMENTS_NBT_KEY))
			deserializeAttachments(registryAccess(), tag.getCompound(ATTACHMENTS_NBT_KEY));
	}

	public enum RemovalReason {
		KILLED, DISCARDED
	}
}
