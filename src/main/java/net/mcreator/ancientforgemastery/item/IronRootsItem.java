/*
 * Plain material item with default properties: stacks of 64, no durability.
 */
package net.mcreator.ancientforgemastery.item;

import net.minecraft.world.item.Item;

public class IronRootsItem extends Item {
	public IronRootsItem() {
		super(new Item.Properties());
	}
}
