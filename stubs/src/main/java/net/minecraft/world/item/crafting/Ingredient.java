// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY = new Ingredient(s -> false);
	private final Predicate<ItemStack> test;

	private Ingredient(Predicate<ItemStack> test) {
		this.test = test;
	}

	public static Ingredient of() {
		return EMPTY;
	}

	public static Ingredient of(ItemStack... stacks) {
		List<Item> l = java.util.Arrays.stream(stacks).map(ItemStack::getItem).toList();
		return new Ingredient(s -> l.contains(s.getItem()));
	}

	@Override
	public boolean test(ItemStack stack) {
		// EMPTY rejects an empty stack here, while the game's empty ingredient matches one.
		return stack != null && !stack.isEmpty() && test.test(stack);
	}
}
