// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
	private IntTag(int value) {
		super(value, TAG_INT);
	}

	public static IntTag valueOf(int value) {
		return new IntTag(value);
	}
}
