// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.network.chat;

import java.util.List;

import com.mojang.brigadier.Message;

import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component extends Message {
	Style getStyle();

	ComponentContents getContents();

	List<Component> getSiblings();

	@Override
	default String getString() {
		StringBuilder sb = new StringBuilder(getContents().text());
		for (Component c : getSiblings())
			sb.append(c.getString());
		return sb.toString();
	}

	default MutableComponent plainCopy() {
		return MutableComponent.create(getContents());
	}

	default MutableComponent copy() {
		MutableComponent c = plainCopy().setStyle(getStyle());
		c.getSiblings().addAll(getSiblings());
		return c;
	}

	static MutableComponent empty() {
		return MutableComponent.create(PlainTextContents.EMPTY);
	}

	static MutableComponent literal(String text) {
		return MutableComponent.create(PlainTextContents.create(text));
	}

	static MutableComponent translatable(String key) {
		return MutableComponent.create(new TranslatableContents(key, null, new Object[0]));
	}

	static MutableComponent translatable(String key, Object... args) {
		return MutableComponent.create(new TranslatableContents(key, null, args));
	}
}
