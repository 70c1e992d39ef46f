// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class LevelRenderer {
	// no light engine here: open sky, no block light
	public static int getLightColor(BlockGetter level, BlockPos pos) {
		return LightTexture.FULL_SKY;
	}
}
