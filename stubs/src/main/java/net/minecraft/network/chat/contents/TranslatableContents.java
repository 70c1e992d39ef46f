// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
	private final String key;
	private final String fallback;
	private final Object[] args;

	public TranslatableContents(String key, String fallback, Object[] args) {
		this.key = key;
		this.fallback = fallback;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	// No language files are read here: the text is the fallback, else the key, with its arguments in brackets.
	@Override
	public String text() {
		if (fallback != null)
			return fallback;
		if (args.length == 0)
			return key;
		StringBuilder sb = new StringBuilder(key).append('[');
		for (int i = 0; i < args.length; i++)
			sb.append(i > 0 ? ", " : "").append(args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
		return sb.append(']').toString();
	}
}
