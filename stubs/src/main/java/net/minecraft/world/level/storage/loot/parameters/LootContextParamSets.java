// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
	public static final LootContextParamSet EMPTY = new LootContextParamSet();
	public static final LootContextParamSet CHEST = new LootContextParamSet();
	public static final LootContextParamSet ENTITY = new LootContextParamSet();
	public static final LootContextParamSet BLOCK = new LootContextParamSet();
}
