/*
 * Declares the mod's custom sound events in one deferred register under the ancient_forgemastery
 * namespace. Each holder stays empty until the register is attached to a mod event bus and
 * registration runs, so calling get() earlier fails. Each path string passed to register must
 * match the path in its ResourceLocation, or the sound's registry name and its event location will
 * differ.
 */
package net.mcreator.ancientforgemastery.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AncientForgemasteryModSounds {
	/**
	 * Owns every sound below. It must be registered on the mod bus once, during mod construction,
	 * before registries freeze.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "ancient_forgemastery");
	/**
	 * A variable-range event has no fixed hearing distance: how far it carries grows with the
	 * volume it is played at.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> FORGING_UPGRADE = REGISTRY.register("forging_upgrade",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "forging_upgrade")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RAVAGING_CLAWS_ATTACK = REGISTRY.register("ravaging_claws_attack",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "ravaging_claws_attack")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RAVAGING_CLAWS_UNSHEATHE = REGISTRY.register("ravaging_claws_unsheathe",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "ravaging_claws_unsheathe")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HOWLING_INSTINCT_ACTIVATION = REGISTRY.register("howling_instinct_activation",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "howling_instinct_activation")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENCHANTING_TOME_OPEN = REGISTRY.register("enchanting_tome_open",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "enchanting_tome_open")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ENCHANTING_TOME_CLOSE = REGISTRY.register("enchanting_tome_close",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "enchanting_tome_close")));
	public static final DeferredHolder<SoundEvent, SoundEvent> IRONBOUND_GAUNTLET_RESET = REGISTRY.register("ironbound_gauntlet_reset",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "ironbound_gauntlet_reset")));
	public static final DeferredHolder<SoundEvent, SoundEvent> IRONBOUND_GAUNTLET_USE = REGISTRY.register("ironbound_gauntlet_use",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "ironbound_gauntlet_use")));
}
