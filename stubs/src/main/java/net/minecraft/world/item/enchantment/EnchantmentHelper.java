// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.item.enchantment;

import java.util.Collection;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {
	public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
		return stack.getOrDefault(getComponentType(stack), ItemEnchantments.EMPTY);
	}

	/**
	 * Always writes the component, even to a stack without one, while the game returns EMPTY and
	 * leaves such a stack unchanged.
	 */
	public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
		ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(getEnchantmentsForCrafting(stack));
		updater.accept(m);
		ItemEnchantments result = m.toImmutable();
		stack.set(getComponentType(stack), result);
		return result;
	}

	public static boolean isEnchantmentCompatible(Collection<Holder<Enchantment>> current, Holder<Enchantment> candidate) {
		for (Holder<Enchantment> h : current)
			if (!Enchantment.areCompatible(h, candidate))
				return false;
		return true;
	}

	private static DataComponentType<ItemEnchantments> getComponentType(ItemStack stack) {
		return stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
	}
}
