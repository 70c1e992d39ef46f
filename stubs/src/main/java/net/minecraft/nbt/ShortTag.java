// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
	private ShortTag(short value) {
		super(value, TAG_SHORT);
	}

	public static ShortTag valueOf(short value) {
		return new ShortTag(value);
	}
}
