package net.mcreator.ancientforgemastery.item;

import net.minecraft.world.item.Item;

public class SoulstoneItem extends Item {
	public SoulstoneItem() {
		super(new Item.Properties());
	}
}
