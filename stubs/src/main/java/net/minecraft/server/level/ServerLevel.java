// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;

	public ServerLevel(MinecraftServer server, PrimaryLevelData levelData, ResourceKey<Level> dimension) {
		super(levelData, dimension, false);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(levelData.savedData, dimension.location().toString(), registryAccess());
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public Scoreboard getScoreboard() {
		return server.getScoreboard();
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public Entity getEntity(UUID uuid) {
		Entity e = entities.get(uuid);
		return e == null || e.isRemoved() || e.level() != this ? null : e;
	}

	@Override
	public List<ServerPlayer> players() {
		return getPlayers(p -> true);
	}

	public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> predicate) {
		return getAllEntities().stream().filter(e -> e instanceof ServerPlayer p && predicate.test(p)).map(e -> (ServerPlayer) e).toList();
	}

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		recordCall("sendParticles " + BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()) + " " + count + " @ " + x + "," + y + "," + z);
		// Counts every player in the level and sends nothing; the game counts only the players
		// close enough to receive the particles.
		return players().size();
	}

	// Time passes in the overworld's data (the other dimensions share it); then each entity ticks once.
	public void tick(BooleanSupplier hasTimeLeft) {
		if (dimension() == OVERWORLD && levelData instanceof PrimaryLevelData data) {
			data.setGameTime(data.getGameTime() + 1);
			if (getGameRules().getBoolean(GameRules.RULE_DAYLIGHT))
				data.setDayTime(data.getDayTime() + 1);
		}
		// Only entities tick here; the game also ticks weather, chunks, blocks and block entities.
		for (Entity e : getAllEntities())
			e.tickWithEvents();
	}
}
