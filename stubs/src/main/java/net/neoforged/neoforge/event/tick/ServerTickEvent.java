// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.event.tick;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
	/**
	 * Both arguments are dropped in this stub, unlike NeoForge, which keeps them for getServer and
	 * hasTime.
	 */
	protected ServerTickEvent(BooleanSupplier hasTime, MinecraftServer server) {
	}

	public static class Pre extends ServerTickEvent {
		public Pre(BooleanSupplier hasTime, MinecraftServer server) {
			super(hasTime, server);
		}
	}

	public static class Post extends ServerTickEvent {
		public Post(BooleanSupplier hasTime, MinecraftServer server) {
			super(hasTime, server);
		}
	}
}
