// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	protected final LevelData levelData;
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
	// Host: sounds, particles and commands' particles, one line each, as "kind id ... @ position".
	public final List<String> calls = new ArrayList<>();
	private DamageSources damageSources;
	private final Scoreboard scoreboard = new Scoreboard();

	protected Level(LevelData levelData, ResourceKey<Level> dimension, boolean isClientSide) {
		this.levelData = levelData;
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	public void recordCall(String call) {
		calls.add(call);
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public RegistryAccess registryAccess() {
		return RegistryAccess.HOST;
	}

	public DamageSources damageSources() {
		if (damageSources == null)
			damageSources = new DamageSources(registryAccess()::holderOrThrow);
		return damageSources;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public LevelData getLevelData() {
		return levelData;
	}

	public GameRules getGameRules() {
		return levelData.getGameRules();
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	public long getGameTime() {
		return levelData.getGameTime();
	}

	public long getDayTime() {
		return levelData.getDayTime();
	}

	public boolean isDay() {
		// An approximation: the game derives this from sky darkening computed from time, rain and
		// thunder, and gives false where the dimension has fixed time.
		return dimension != NETHER && dimension != END && getDayTime() % 24000L < 12542L && !isThundering();
	}

	public boolean isThundering() {
		return levelData.isThundering();
	}

	public boolean isRainingAt(BlockPos pos) {
		// Always false, while the game checks for rain, open sky and a rainy biome at the
		// position.
		return false;
	}

	public boolean isLoaded(BlockPos pos) {
		// Always true, with none of the game's chunk or height checks.
		return true;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		// Unset positions read as air at any height, while the game gives void air outside the
		// build height.
		return state != null ? state : Blocks.AIR.defaultBlockState();
	}

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(BlockEntity be) {
		be.setLevel(this);
		blockEntities.put(be.getBlockPos(), be);
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null)
			be.setRemoved();
	}

	// As a chunk does it: the old state's onRemove, the block entity swap, the new state's onPlace (both server side only).
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored, so no neighbour, shape, light or client updates follow, as the
		// game drives from them.
		pos = pos.immutable();
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (!isClientSide)
			old.onRemove(this, pos, state, false);
		if (old.getBlock() != state.getBlock())
			removeBlockEntity(pos);
		if (!isClientSide)
			state.onPlace(this, pos, old, false);
		BlockEntity be = blockEntities.get(pos);
		if (be != null)
			be.setBlockState(state);
		else if (state.hasBlockEntity() && state.getBlock() instanceof EntityBlock eb && (be = eb.newBlockEntity(pos, state)) != null)
			setBlockEntity(be);
		return true;
	}

	/**
	 * Does nothing, while the game's server level passes the change on to players.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved() || NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled())
			return false;
		entities.put(entity.getUUID(), entity);
		return true;
	}

	public List<Entity> getAllEntities() {
		entities.values().removeIf(e -> e.isRemoved() || e.level() != this);
		return new ArrayList<>(entities.values());
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
		List<T> out = new ArrayList<>();
		for (Entity e : getAllEntities())
			if (type.isInstance(e) && e.getBoundingBox().intersects(box) && predicate.test(type.cast(e)))
				out.add(type.cast(e));
		return out;
	}

	@Override
	public List<? extends Player> players() {
		return getAllEntities().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
	}

	@Override
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Recorded on either side for any player passed, while the game's server sends the sound
		// to nearby players other than that one.
		recordCall("playSound " + sound.getLocation() + " " + source + " " + volume + " " + pitch + " @ " + x + "," + y + "," + z);
	}

	// Sounds and particles that only the client side makes; the server's copies do nothing, as in the game.
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (isClientSide)
			recordCall("playLocalSound " + sound.getLocation() + " " + source + " " + volume + " " + pitch + " @ " + x + "," + y + "," + z);
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		if (isClientSide)
			recordCall("addParticle " + BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()) + " @ " + x + "," + y + "," + z);
	}
}
