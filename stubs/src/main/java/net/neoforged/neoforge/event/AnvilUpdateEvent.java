// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.event;

public class AnvilUpdateEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
}
