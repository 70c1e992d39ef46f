package net.mcreator.ancientforgemastery.item;

import net.mcreator.ancientforgemastery.procedures.AEPVisualProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Plain pearl with default properties. Its model shows whether the lantern anchor stored in its
 * custom data is usable.
 */
public class AnchoredEnderPearlItem extends Item {
	public AnchoredEnderPearlItem() {
		super(new Item.Properties());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		AEPVisualProcedure.execute(world, entity, itemstack);
	}
}
