// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	long getGameTime();

	long getDayTime();

	boolean isThundering();

	GameRules getGameRules();
}
