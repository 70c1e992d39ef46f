/*
 * Plain material item with default properties: stacks of 64, no durability.
 */
package net.mcreator.ancientforgemastery.item;

import net.minecraft.world.item.Item;

public class RavagerHornItem extends Item {
	public RavagerHornItem() {
		super(new Item.Properties());
	}
}
