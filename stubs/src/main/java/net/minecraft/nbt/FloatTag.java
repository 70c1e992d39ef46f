// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
	private FloatTag(float value) {
		super(value, TAG_FLOAT);
	}

	public static FloatTag valueOf(float value) {
		return new FloatTag(value);
	}
}
