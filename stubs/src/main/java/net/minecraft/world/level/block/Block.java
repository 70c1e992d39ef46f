// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.block;

public class Block implements net.minecraft.world.level.ItemLike {
	private net.minecraft.world.item.Item item;

	@Override
	public net.minecraft.world.item.Item asItem() {
		return item;
	}
}
