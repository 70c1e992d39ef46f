// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;

public class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>(), true);
	final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;
	final boolean showInTooltip;

	/**
	 * No level range check, while the game's constructor throws for any level below 0 or above
	 * 255.
	 */
	ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments, boolean showInTooltip) {
		this.enchantments = enchantments;
		this.showInTooltip = showInTooltip;
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		return enchantments.getInt(enchantment);
	}

	public Set<Holder<Enchantment>> keySet() {
		return java.util.Collections.unmodifiableSet(enchantments.keySet());
	}

	public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
		return java.util.Collections.unmodifiableSet(enchantments.object2IntEntrySet());
	}

	public boolean isEmpty() {
		return enchantments.isEmpty();
	}

	public ItemEnchantments withTooltip(boolean show) {
		return new ItemEnchantments(enchantments, show);
	}

	/**
	 * Lists enchantments in map order, while the game first lists those in its tooltip order tag
	 * and then the rest.
	 */
	public void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag) {
		if (showInTooltip)
			for (Object2IntMap.Entry<Holder<Enchantment>> e : enchantments.object2IntEntrySet())
				tooltip.accept(Enchantment.getFullname(e.getKey(), e.getIntValue()));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemEnchantments e && e.showInTooltip == showInTooltip && e.enchantments.equals(enchantments);
	}

	@Override
	public int hashCode() {
		return enchantments.hashCode() * 31 + (showInTooltip ? 1 : 0);
	}

	@Override
	public String toString() {
		return "ItemEnchantments{" + enchantments + "}";
	}

	public static class Mutable {
		private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;
		private final boolean showInTooltip;

		public Mutable(ItemEnchantments from) {
			enchantments = from.enchantments.clone();
			showInTooltip = from.showInTooltip;
		}

		public void set(Holder<Enchantment> enchantment, int level) {
			if (level <= 0)
				enchantments.removeInt(enchantment);
			else
				enchantments.put(enchantment, Math.min(level, 255));
		}

		public void upgrade(Holder<Enchantment> enchantment, int level) {
			if (level > 0)
				enchantments.merge(enchantment, Math.min(level, 255), Integer::max);
		}

		public void removeIf(Predicate<Holder<Enchantment>> predicate) {
			enchantments.keySet().removeIf(predicate);
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(enchantments.clone(), showInTooltip);
		}
	}
}
