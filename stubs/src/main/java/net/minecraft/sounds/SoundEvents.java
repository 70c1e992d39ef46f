// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = holder("item.armor.equip_generic");
	public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = holder("item.armor.equip_iron");
	public static final Holder.Reference<SoundEvent> SOUL_ESCAPE = holder("particle.soul_escape");

	/**
	 * Only looks the sound up and throws if it is absent, whereas the game's SoundEvents registers
	 * each sound itself.
	 */
	private static Holder.Reference<SoundEvent> holder(String id) {
		return BuiltInRegistries.SOUND_EVENT.getHolderOrThrow(ResourceKey.create(BuiltInRegistries.SOUND_EVENT.key(), ResourceLocation.withDefaultNamespace(id)));
	}
}
