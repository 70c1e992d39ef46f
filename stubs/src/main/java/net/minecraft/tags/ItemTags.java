// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
	public static final TagKey<Item> SWORDS = bind("swords");
	public static final TagKey<Item> ARMOR_ENCHANTABLE = bind("enchantable/armor");
	public static final TagKey<Item> EQUIPPABLE_ENCHANTABLE = bind("enchantable/equippable");
	public static final TagKey<Item> SWORD_ENCHANTABLE = bind("enchantable/sword");
	public static final TagKey<Item> FIRE_ASPECT_ENCHANTABLE = bind("enchantable/fire_aspect");
	public static final TagKey<Item> SHARP_WEAPON_ENCHANTABLE = bind("enchantable/sharp_weapon");
	public static final TagKey<Item> WEAPON_ENCHANTABLE = bind("enchantable/weapon");
	public static final TagKey<Item> DURABILITY_ENCHANTABLE = bind("enchantable/durability");
	public static final TagKey<Item> VANISHING_ENCHANTABLE = bind("enchantable/vanishing");

	static {
		// Only a few items are bound; the game's tags list every sword, armor piece and other
		// eligible item.
		TagKey.bind(SWORDS, "diamond_sword");
		TagKey.bind(ARMOR_ENCHANTABLE, "diamond_chestplate");
		TagKey.bind(EQUIPPABLE_ENCHANTABLE, "diamond_chestplate");
		for (TagKey<Item> t : java.util.List.of(SWORD_ENCHANTABLE, FIRE_ASPECT_ENCHANTABLE, SHARP_WEAPON_ENCHANTABLE, WEAPON_ENCHANTABLE))
			TagKey.bind(t, "diamond_sword");
		TagKey.bind(DURABILITY_ENCHANTABLE, "diamond_sword", "diamond_chestplate", "shield");
		TagKey.bind(VANISHING_ENCHANTABLE, "diamond_sword", "diamond_chestplate", "shield", "compass");
	}

	private static TagKey<Item> bind(String name) {
		return create(ResourceLocation.withDefaultNamespace(name));
	}

	public static TagKey<Item> create(ResourceLocation id) {
		return TagKey.create(Registries.ITEM, id);
	}
}
