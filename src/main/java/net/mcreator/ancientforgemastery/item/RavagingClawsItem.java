/*
 * Binds the claws to two procedures: a right-click passes the stack to RCMainONProcedure, whose
 * InteractionResult becomes the use outcome, and every inventory tick passes the stack to
 * RCVisualProcedure. Their melee stats come only from the fixed main-hand attribute modifiers set
 * in the constructor.
 */
package net.mcreator.ancientforgemastery.item;

import net.mcreator.ancientforgemastery.procedures.RCMainONProcedure;
import net.mcreator.ancientforgemastery.procedures.RCVisualProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Artifact: stacks to 1, uncommon. Use in the main hand unleashes the rage; the tick applies the
 * bonus damage and sheathes the claws when it ends.
 */
public class RavagingClawsItem extends Item {
	/**
	 * The modifiers reuse vanilla's base_attack_damage and base_attack_speed ids. These add to a
	 * player's base of 1 damage and 4 speed, giving 1 + 5 = 6 attack damage and 4 - 2.4 = 1.6
	 * attacks per second. The modifiers apply only while the claws are in the main hand.
	 */
	public RavagingClawsItem() {
		// A melee weapon: its main-hand modifiers give the tooltip the header RCTooltip writes after.
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).attributes(ItemAttributeModifiers.builder()
				.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_damage"), 5, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
				.add(Attributes.ATTACK_SPEED, new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_speed"), -2.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build()));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// super.use yields a pass result holding the hand's stack. The procedure's result replaces
		// pass, so it alone decides whether the use succeeds.
		return new InteractionResultHolder<>(RCMainONProcedure.execute(world, entity, ar.getObject()), ar.getObject());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Runs for every slot the claws occupy, on both sides. The selected flag is not forwarded,
		// so the procedure gets no hint of whether the claws are held.
		RCVisualProcedure.execute(world, entity, itemstack);
	}
}
