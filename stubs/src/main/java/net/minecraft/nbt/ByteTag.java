// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
	private ByteTag(byte value) {
		super(value, TAG_BYTE);
	}

	public static final ByteTag ZERO = valueOf((byte) 0), ONE = valueOf((byte) 1);

	public static ByteTag valueOf(boolean value) {
		return value ? ONE : ZERO;
	}

	public static ByteTag valueOf(byte value) {
		return new ByteTag(value);
	}
}
