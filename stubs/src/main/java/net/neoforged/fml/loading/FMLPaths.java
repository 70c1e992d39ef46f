// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	CONFIGDIR;

	// Host: the game folder is the system property neoforge.gameDir, or ./run.
	public Path get() {
		return Path.of(System.getProperty("neoforge.gameDir", "run")).toAbsolutePath().resolve("config");
	}
}
