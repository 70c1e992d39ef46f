package net.mcreator.ancientforgemastery.item;

import net.minecraft.world.item.Item;

public class WolfFurItem extends Item {
	public WolfFurItem() {
		super(new Item.Properties());
	}
}
