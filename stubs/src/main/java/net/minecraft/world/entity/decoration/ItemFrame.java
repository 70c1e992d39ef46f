// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
	public ItemFrame(EntityType<? extends ItemFrame> type, Level level) {
		super(type, level);
		setNoGravity(true);
		noPhysics = true;
	}

	public ItemStack getItem() {
		return ItemStack.EMPTY;
	}
}
