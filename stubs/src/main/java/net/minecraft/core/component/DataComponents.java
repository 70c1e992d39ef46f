// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
	// Host: the types by id, for reading saved stacks.
	public static final java.util.Map<String, DataComponentType<?>> BY_NAME = new java.util.HashMap<>();
	public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data");
	public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
	public static final DataComponentType<Integer> DAMAGE = register("damage");
	public static final DataComponentType<Boolean> UNBREAKABLE = register("unbreakable");
	public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name");
	public static final DataComponentType<Component> ITEM_NAME = register("item_name");
	public static final DataComponentType<Rarity> RARITY = register("rarity");
	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
	public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers");
	public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA = register("custom_model_data");
	public static final DataComponentType<Integer> REPAIR_COST = register("repair_cost");
	public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = register("enchantment_glint_override");
	public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = register("stored_enchantments");
	public static final DataComponentType<Boolean> FIRE_RESISTANT = register("fire_resistant");

	/**
	 * Types go only into BY_NAME, not into BuiltInRegistries.DATA_COMPONENT_TYPE, unlike the game,
	 * which registers every component type in that registry.
	 */
	private static <T> DataComponentType<T> register(String name) {
		DataComponentType<T> type = new DataComponentType<>() {
			@Override
			public String toString() {
				return "minecraft:" + name;
			}
		};
		BY_NAME.put("minecraft:" + name, type);
		return type;
	}
}
