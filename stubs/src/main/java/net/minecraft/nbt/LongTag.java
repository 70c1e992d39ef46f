// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
	private LongTag(long value) {
		super(value, TAG_LONG);
	}

	public static LongTag valueOf(long value) {
		return new LongTag(value);
	}
}
