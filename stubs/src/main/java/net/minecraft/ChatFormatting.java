// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft;

public enum ChatFormatting {
	DARK_GREEN(0x00AA00), GRAY(0xAAAAAA), DARK_GRAY(0x555555), BLUE(0x5555FF), AQUA(0x55FFFF), RED(0xFF5555), LIGHT_PURPLE(0xFF55FF),
	YELLOW(0xFFFF55), WHITE(0xFFFFFF), BOLD(null), UNDERLINE(null), ITALIC(null), RESET(null);

	private final Integer color;

	ChatFormatting(Integer color) {
		this.color = color;
	}

	public boolean isColor() {
		return color != null;
	}

	public Integer getColor() {
		return color;
	}
}
