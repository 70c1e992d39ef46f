package net.mcreator.ancientforgemastery.item;

import net.mcreator.ancientforgemastery.procedures.EWVisualProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Artifact: stacks to 1, uncommon. The tick keeps the ward state, its model and the off-hand
 * armour bonus in step; no code summons the wardlets.
 */
public class EchoingWardItem extends Item {
	public EchoingWardItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		EWVisualProcedure.execute(world, entity, itemstack);
	}
}
