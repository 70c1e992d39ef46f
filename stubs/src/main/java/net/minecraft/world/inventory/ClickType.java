// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.inventory;

public enum ClickType {
	PICKUP, QUICK_MOVE
}
