// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.event.tick;

public abstract class EntityTickEvent extends net.neoforged.neoforge.event.entity.EntityEvent {
}
