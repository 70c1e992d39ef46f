package net.mcreator.ancientforgemastery.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties, stacking to 64. No code gives it a behaviour.
 */
public class WarpedEnderPearlItem extends Item {
	public WarpedEnderPearlItem() {
		super(new Item.Properties());
	}
}
