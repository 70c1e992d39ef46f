// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
	public static final StatType<ResourceLocation> CUSTOM = new StatType<>("minecraft:custom");
	public static final ResourceLocation TIME_SINCE_REST = ResourceLocation.withDefaultNamespace("time_since_rest");
}
