// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.network.chat;

import java.util.Objects;

import net.minecraft.ChatFormatting;

public class Style {
	public static final Style EMPTY = new Style(null, null, null, null, null);
	private final Integer color;
	private final Boolean bold;
	private final Boolean italic;
	private final Boolean underlined;
	private final ClickEvent clickEvent;

	private Style(Integer color, Boolean bold, Boolean italic, Boolean underlined, ClickEvent clickEvent) {
		this.color = color;
		this.bold = bold;
		this.italic = italic;
		this.underlined = underlined;
		this.clickEvent = clickEvent;
	}

	public Style withColor(ChatFormatting f) {
		return new Style(f == null ? null : f.getColor(), bold, italic, underlined, clickEvent);
	}

	public Style withBold(Boolean b) {
		return new Style(color, b, italic, underlined, clickEvent);
	}

	public Style withItalic(Boolean b) {
		return new Style(color, bold, b, underlined, clickEvent);
	}

	public Style withUnderlined(Boolean b) {
		return new Style(color, bold, italic, b, clickEvent);
	}

	public Style withClickEvent(ClickEvent e) {
		return new Style(color, bold, italic, underlined, e);
	}

	public Style applyFormat(ChatFormatting f) {
		return switch (f) {
			case BOLD -> withBold(true);
			case ITALIC -> withItalic(true);
			case UNDERLINE -> withUnderlined(true);
			case RESET -> EMPTY;
			default -> f.isColor() ? withColor(f) : this;
		};
	}

	public Style applyFormats(ChatFormatting... fs) {
		Style s = this;
		for (ChatFormatting f : fs)
			s = s.applyFormat(f);
		return s;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Style s && Objects.equals(s.color, color) && Objects.equals(s.bold, bold) && Objects.equals(s.italic, italic) && Objects.equals(s.underlined, underlined) && Objects.equals(s.clickEvent, clickEvent);
	}

	@Override
	public int hashCode() {
		return Objects.hash(color, bold, italic, underlined, clickEvent);
	}
}
