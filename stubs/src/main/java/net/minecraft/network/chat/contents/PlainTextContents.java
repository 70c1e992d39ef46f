// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public interface PlainTextContents extends ComponentContents {
	PlainTextContents EMPTY = create("");

	static PlainTextContents create(String text) {
		return new LiteralContents(text);
	}

	record LiteralContents(String text) implements PlainTextContents {
	}
}
