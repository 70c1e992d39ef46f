// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ItemProperties {
	private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

	static {
		register(Items.SHIELD, ResourceLocation.withDefaultNamespace("blocking"), (ClampedItemPropertyFunction) (stack, level, entity, seed) -> entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1.0F : 0.0F);
	}

	public static void register(Item item, ResourceLocation name, ItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, property);
	}

	/**
	 * Only the shield's blocking is registered, unlike the game's many properties, so other names
	 * give null.
	 */
	public static ItemPropertyFunction getProperty(ItemStack stack, ResourceLocation name) {
		Map<ResourceLocation, ItemPropertyFunction> map = PROPERTIES.get(stack.getItem());
		return map == null ? null : map.get(name);
	}
}
