// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.items;

public interface IItemHandlerModifiable extends IItemHandler {
}
