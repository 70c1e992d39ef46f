// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.brigadier.builder;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
}
