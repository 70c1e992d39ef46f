// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.item.enchantment;

import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Enchantment(Component description, Enchantment.EnchantmentDefinition definition, Set<ResourceKey<Enchantment>> exclusiveSet) {
	public static EnchantmentDefinition definition(TagKey<Item> supportedItems, int weight, int maxLevel, int anvilCost) {
		return new EnchantmentDefinition(supportedItems, weight, maxLevel, anvilCost);
	}

	public boolean canEnchant(ItemStack stack) {
		return stack.is(definition.supportedItems());
	}

	public int getMaxLevel() {
		return definition.maxLevel();
	}

	public static boolean areCompatible(Holder<Enchantment> a, Holder<Enchantment> b) {
		return !a.equals(b) && !in(a.value().exclusiveSet, b) && !in(b.value().exclusiveSet, a);
	}

	private static boolean in(Set<ResourceKey<Enchantment>> set, Holder<Enchantment> h) {
		return h.unwrapKey().map(set::contains).orElse(false);
	}

	public static Component getFullname(Holder<Enchantment> enchantment, int level) {
		MutableComponent c = enchantment.value().description().copy();
		// withStyle overrides any color the description has; the game merges red or gray under the
		// description's own style, so a set color stays.
		c.withStyle(enchantment.is(EnchantmentTags.CURSE) ? ChatFormatting.RED : ChatFormatting.GRAY);
		if (level != 1 || enchantment.value().getMaxLevel() != 1)
			c.append(" ").append(Component.translatable("enchantment.level." + level));
		return c;
	}

	public record EnchantmentDefinition(TagKey<Item> supportedItems, int weight, int maxLevel, int anvilCost) {
	}
}
