// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
	public static final int KEY_ESCAPE = 256, KEY_LSHIFT = 340, KEY_RSHIFT = 344;
	// keys held down right now (GLFW codes); tests press and release keys here
	public static final Set<Integer> DOWN = new HashSet<>();

	public static boolean isKeyDown(long window, int key) {
		return DOWN.contains(key);
	}
}
