// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		return text == null ? 0 : text.length() * 6;
	}
}
