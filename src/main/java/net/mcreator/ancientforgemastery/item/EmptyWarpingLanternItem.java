package net.mcreator.ancientforgemastery.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Artifact: stacks to 1, uncommon. No code gives it a behaviour.
 */
public class EmptyWarpingLanternItem extends Item {
	public EmptyWarpingLanternItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}
}
