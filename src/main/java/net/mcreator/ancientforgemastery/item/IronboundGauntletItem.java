/*
 * Routes the gauntlet's three hooks to procedures. A right-click passes the player and the
 * player's current position to IGMainProcedure, a melee hit passes target and attacker to
 * IGMainOnProcedure, and every inventory tick calls IGVisualProcedure. Each procedure receives the
 * stack being acted on.
 */
package net.mcreator.ancientforgemastery.item;

import net.mcreator.ancientforgemastery.procedures.IGMainOnProcedure;
import net.mcreator.ancientforgemastery.procedures.IGMainProcedure;
import net.mcreator.ancientforgemastery.procedures.IGVisualProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Artifact: stacks to 1, uncommon. A hit marks the target, use releases the stored impulses, and
 * the tick shows the charge on the model.
 */
public class IronboundGauntletItem extends Item {
	public IronboundGauntletItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// The position is read from the player at the moment of use. The procedure's
		// InteractionResult replaces the pass result that super.use gives, while the stack stays
		// the one in hand.
		return new InteractionResultHolder<>(IGMainProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject()), ar.getObject());
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		// hurtEnemy receives no world, so the target's own level is used. The procedure runs after
		// the vanilla handling, and its result is never consulted.
		IGMainOnProcedure.execute(entity.level(), entity, sourceentity, itemstack);
		// The return value stays the one super gave, whatever the procedure did to the target or
		// the stack.
		return retval;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Called for every slot holding a gauntlet, whether held or not, on both sides.
		IGVisualProcedure.execute(world, entity, itemstack);
	}
}
