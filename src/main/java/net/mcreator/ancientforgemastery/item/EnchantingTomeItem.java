/*
 * Hands the tome's two hooks to procedures: a right-click passes the held stack to
 * ETMainProcedure, and every inventory tick passes the ticking stack to ETVisualProcedure.
 */
package net.mcreator.ancientforgemastery.item;

import net.mcreator.ancientforgemastery.procedures.ETMainProcedure;
import net.mcreator.ancientforgemastery.procedures.ETVisualProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Artifact: stacks to 1, uncommon. Use switches the seal or takes the off-hand item's
 * enchantments; the tick keeps its model in step with the held items.
 */
public class EnchantingTomeItem extends Item {
	public EnchantingTomeItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// For an item without food, super.use returns a pass result holding the hand's stack. That
		// stack is reused, and the procedure's InteractionResult replaces pass, so the procedure
		// alone decides the outcome of the use.
		return new InteractionResultHolder<>(ETMainProcedure.execute(world, entity, ar.getObject()), ar.getObject());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// This runs on client and server alike, once per tick for each inventory slot holding a
		// tome, so any side check has to sit inside the procedure.
		ETVisualProcedure.execute(world, entity, itemstack);
	}
}
