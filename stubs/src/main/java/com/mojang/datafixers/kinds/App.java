// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}
