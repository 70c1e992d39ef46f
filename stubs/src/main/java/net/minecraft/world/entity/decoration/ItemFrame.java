// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int rotation;

	public ItemFrame(EntityType<? extends ItemFrame> type, Level level) {
		super(type, level);
		setNoGravity(true);
		noPhysics = true;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack stack) {
		item = stack.copyWithCount(Math.min(1, stack.getCount()));
	}

	public int getRotation() {
		return rotation;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation % 8;
	}
}
