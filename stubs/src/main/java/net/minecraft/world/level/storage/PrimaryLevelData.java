// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.GameRules;

// Host: one world's save in memory. Give the same instance to a new server to start that world again.
public class PrimaryLevelData implements LevelData {
	private final GameRules gameRules = new GameRules();
	public final Map<String, CompoundTag> savedData = new HashMap<>();
	private long gameTime;
	private long dayTime;
	private boolean thundering;

	@Override
	public long getGameTime() {
		return gameTime;
	}

	public void setGameTime(long time) {
		gameTime = time;
	}

	@Override
	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long time) {
		dayTime = time;
	}

	@Override
	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	@Override
	public GameRules getGameRules() {
		return gameRules;
	}
}
