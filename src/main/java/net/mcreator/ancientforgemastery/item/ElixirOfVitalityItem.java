/*
 * Drinkable item. Use starts the drink animation at once, and once use completes, finishUsingItem
 * runs the vitality procedure on the drinker.
 */
package net.mcreator.ancientforgemastery.item;

import net.mcreator.ancientforgemastery.procedures.EOVMainProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Artifact: stacks to 1, uncommon. Drunk over 32 ticks; the procedure grants the hearts and puts
 * the item on cooldown, and the elixir is kept.
 */
public class ElixirOfVitalityItem extends Item {
	public ElixirOfVitalityItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}

	@Override
	public UseAnim getUseAnimation(ItemStack itemstack) {
		// Drives the drinking animation and sound while the item is in use.
		return UseAnim.DRINK;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity entity) {
		// 32 ticks is 1.6 seconds at 20 ticks per second.
		return 32;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Starts using the item in that hand at once and returns CONSUME; finishing is left to
		// finishUsingItem.
		return ItemUtils.startUsingInstantly(world, entity, hand);
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		// The base finish runs first and its result is what the hand keeps; the procedure then
		// gets the original stack and the drinker.
		ItemStack retval = super.finishUsingItem(itemstack, world, entity);
		EOVMainProcedure.execute(world, entity, itemstack);
		return retval;
	}
}
