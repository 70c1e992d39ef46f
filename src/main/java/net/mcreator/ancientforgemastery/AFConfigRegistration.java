/*
 * When the mod is constructed, this queued step looks up the mod's container and registers
 * AFConfigFile.COMMON_SPEC as its common config file. The configuration loading that follows
 * triggers the handler in AFCommands.Registrar. orElseThrow stops startup if no mod with this id
 * is loaded.
 */
package net.mcreator.ancientforgemastery;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;

@EventBusSubscriber(modid = "ancient_forgemastery", bus = EventBusSubscriber.Bus.MOD)
public class AFConfigRegistration {
    @SubscribeEvent
    public static void register(final FMLConstructModEvent event) {
        event.enqueueWork(() -> {
            ModContainer modContainer = ModList.get().getModContainerById("ancient_forgemastery").orElseThrow();
            modContainer.registerConfig(ModConfig.Type.COMMON, AFConfigFile.COMMON_SPEC, "ancient_forgemastery-common.toml");
        });
    }
}
