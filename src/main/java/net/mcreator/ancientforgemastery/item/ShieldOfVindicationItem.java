/*
 * Shield item with custom repair material and durability that runs a visual procedure every tick
 * while it sits in an inventory.
 */
package net.mcreator.ancientforgemastery.item;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.procedures.SOVVisualProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class ShieldOfVindicationItem extends ShieldItem {
	public ShieldOfVindicationItem() {
		// 829 is its maximum damage before breaking. fireResistant keeps the dropped item from
		// burning in fire or lava.
		super(new Item.Properties().durability(829).fireResistant().rarity(Rarity.UNCOMMON));
	}

	@Override
	public boolean isValidRepairItem(ItemStack itemstack, ItemStack repairitem) {
		// Only Ravager Horn stacks pass the test, so anvil repair rejects any other material.
		return Ingredient.of(new ItemStack(AncientForgemasteryModItems.RAVAGER_HORN.get())).test(repairitem);
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Fires whenever the stack is in the entity's inventory, not only when held or blocking,
		// with the entity's position as origin.
		SOVVisualProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
	}
}
