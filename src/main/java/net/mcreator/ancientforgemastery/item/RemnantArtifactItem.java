/*
 * Single-stack item with uncommon rarity, also used as the custom tab's icon.
 */
package net.mcreator.ancientforgemastery.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RemnantArtifactItem extends Item {
	public RemnantArtifactItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}
}
