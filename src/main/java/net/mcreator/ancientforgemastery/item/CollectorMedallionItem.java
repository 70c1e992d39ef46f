/*
 * Item whose right-click result is decided by a procedure.
 */
package net.mcreator.ancientforgemastery.item;

import net.mcreator.ancientforgemastery.procedures.CMMainProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Artifact: stacks to 1, uncommon. Use deposits or, sneaking, withdraws stored experience.
 */
public class CollectorMedallionItem extends Item {
	public CollectorMedallionItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// The procedure decides the interaction result, and the stack handed back is always the
		// held stack that the base use returned.
		return new InteractionResultHolder<>(CMMainProcedure.execute(world, entity, ar.getObject()), ar.getObject());
	}
}
