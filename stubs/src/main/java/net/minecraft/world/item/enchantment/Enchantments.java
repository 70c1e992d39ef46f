// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.item.enchantment;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

// The game's enchantments that the stand-in knows, put into the enchantment registry of RegistryAccess.HOST.
public class Enchantments {
	public static final ResourceKey<Enchantment> PROTECTION = key("protection");
	public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
	public static final ResourceKey<Enchantment> SMITE = key("smite");
	public static final ResourceKey<Enchantment> BANE_OF_ARTHROPODS = key("bane_of_arthropods");
	public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback");
	public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
	public static final ResourceKey<Enchantment> LOOTING = key("looting");
	public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
	public static final ResourceKey<Enchantment> MENDING = key("mending");
	public static final ResourceKey<Enchantment> BINDING_CURSE = key("binding_curse");
	public static final ResourceKey<Enchantment> VANISHING_CURSE = key("vanishing_curse");

	static {
		Registry<Enchantment> r = RegistryAccess.HOST.registryOrThrow(Registries.ENCHANTMENT);
		Set<ResourceKey<Enchantment>> damage = Set.of(SHARPNESS, SMITE, BANE_OF_ARTHROPODS);
		// Empty here, while the game makes protection exclusive with fire, blast and projectile
		// protection.
		add(r, PROTECTION, ItemTags.ARMOR_ENCHANTABLE, 10, 4, 1, Set.of());
		add(r, SHARPNESS, ItemTags.SHARP_WEAPON_ENCHANTABLE, 10, 5, 1, damage);
		add(r, SMITE, ItemTags.WEAPON_ENCHANTABLE, 5, 5, 2, damage);
		add(r, BANE_OF_ARTHROPODS, ItemTags.WEAPON_ENCHANTABLE, 5, 5, 2, damage);
		add(r, KNOCKBACK, ItemTags.SWORD_ENCHANTABLE, 5, 2, 2, Set.of());
		add(r, FIRE_ASPECT, ItemTags.FIRE_ASPECT_ENCHANTABLE, 2, 2, 4, Set.of());
		add(r, LOOTING, ItemTags.SWORD_ENCHANTABLE, 2, 3, 4, Set.of());
		add(r, UNBREAKING, ItemTags.DURABILITY_ENCHANTABLE, 5, 3, 2, Set.of());
		add(r, MENDING, ItemTags.DURABILITY_ENCHANTABLE, 2, 1, 4, Set.of());
		add(r, BINDING_CURSE, ItemTags.EQUIPPABLE_ENCHANTABLE, 1, 1, 8, Set.of());
		add(r, VANISHING_CURSE, ItemTags.VANISHING_ENCHANTABLE, 1, 1, 8, Set.of());
	}

	private static ResourceKey<Enchantment> key(String name) {
		return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
	}

	private static void add(Registry<Enchantment> r, ResourceKey<Enchantment> key, TagKey<Item> items, int weight, int max, int anvilCost, Set<ResourceKey<Enchantment>> exclusive) {
		// Keeps only description, items, weight, maximum level, anvil cost and exclusive set; the
		// game's definitions also hold cost ranges, slots, primary items and effects.
		Registry.register(r, key, new Enchantment(Component.translatable("enchantment.minecraft." + key.location().getPath()), Enchantment.definition(items, weight, max, anvilCost), exclusive));
	}
}
