/*
 * Adds one codec to the global loot modifier serializer registry under the id
 * replace_first_with_table in this mod's namespace, which loot modifier JSON uses to select
 * AFReplaceFirstWithTableLootModifier. The codec is given through a supplier, so it is only read
 * when the registry event asks for it.
 */
package net.mcreator.ancientforgemastery;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

@EventBusSubscriber(modid = "ancient_forgemastery", bus = EventBusSubscriber.Bus.MOD)
public final class AFLootModifierSerializers {
    public static final String MOD_ID = "ancient_forgemastery";

    private AFLootModifierSerializers() {}

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // The registry key must be the serializer registry, and the path must match the type named
        // in the loot modifier JSON exactly, or that JSON will not resolve.
        event.register(
                NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                // ID your JSON references
                ResourceLocation.fromNamespaceAndPath(MOD_ID, "replace_first_with_table"),
                () -> AFReplaceFirstWithTableLootModifier.CODEC
        );
    }
}
