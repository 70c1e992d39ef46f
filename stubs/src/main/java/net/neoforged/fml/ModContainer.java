// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

import java.util.ArrayList;
import java.util.List;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;
	private final List<ModConfig> configs = new ArrayList<>();

	public ModContainer(String modId, IEventBus eventBus) {
		this.modId = modId;
		this.eventBus = eventBus;
	}

	public String getModId() {
		return modId;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
		configs.add(new ModConfig(type, spec, this, fileName));
	}

	public List<ModConfig> getConfigs() {
		return configs;
	}
}
