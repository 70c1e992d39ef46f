// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
	private DoubleTag(double value) {
		super(value, TAG_DOUBLE);
	}

	public static DoubleTag valueOf(double value) {
		return new DoubleTag(value);
	}
}
