// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public class ModConfig {
	private final ModConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ModConfigSpec spec, ModContainer container, String fileName) {
		this.spec = spec;
		this.fileName = fileName;
	}

	public ModConfigSpec getSpec() {
		return spec;
	}

	public String getFileName() {
		return fileName;
	}

	// Host: reads the TOML file from the config folder, adds what it lacks, and writes it back if it changed.
	public void load(Path configDir) throws IOException {
		Path file = configDir.resolve(fileName);
		CommentedConfig config;
		if (Files.exists(file)) {
			try (Reader r = Files.newBufferedReader(file)) {
				config = new TomlParser().parse(r);
			}
		} else
			config = TomlFormat.newConfig();
		if (spec.correct(config) || !Files.exists(file)) {
			Files.createDirectories(configDir);
			try (Writer w = Files.newBufferedWriter(file)) {
				TomlFormat.instance().createWriter().write(config, w);
			}
		}
	}

	public enum Type {
		COMMON
	}
}
