// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	protected final Number value;
	private final byte id;

	protected NumericTag(Number value, byte id) {
		this.value = value;
		this.id = id;
	}

	@Override
	public byte getId() {
		return id;
	}

	@Override
	public Tag copy() {
		return this;
	}

	public long getAsLong() {
		return value.longValue();
	}

	/**
	 * Truncates, so -1.5 gives -1; the game's DoubleTag and FloatTag floor it to -2.
	 */
	public int getAsInt() {
		return value.intValue();
	}

	public byte getAsByte() {
		return value.byteValue();
	}

	public double getAsDouble() {
		return value.doubleValue();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NumericTag t && t.id == id && t.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode() * 31 + id;
	}

	@Override
	public String toString() {
		return value + (id == TAG_BYTE ? "b" : id == TAG_LONG ? "L" : id == TAG_FLOAT ? "f" : id == TAG_DOUBLE ? "d" : "");
	}
}
