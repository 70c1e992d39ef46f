// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantmentTags {
	public static final TagKey<Enchantment> CURSE = create("curse");
	public static final TagKey<Enchantment> TREASURE = create("treasure");

	static {
		TagKey.bind(CURSE, "binding_curse", "vanishing_curse");
		TagKey.bind(TREASURE, "binding_curse", "vanishing_curse", "mending", "frost_walker", "soul_speed", "swift_sneak", "wind_burst");
	}

	private static TagKey<Enchantment> create(String name) {
		return TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
	}
}
