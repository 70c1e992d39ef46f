// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.nbt;

public class IntArrayTag implements Tag {
	private final int[] data;

	public IntArrayTag(int[] data) {
		this.data = data;
	}

	public int[] getAsIntArray() {
		return data;
	}

	@Override
	public byte getId() {
		return TAG_INT_ARRAY;
	}

	@Override
	public Tag copy() {
		return new IntArrayTag(data.clone());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IntArrayTag t && java.util.Arrays.equals(t.data, data);
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		// Prints [1, 2, 3] here; the game's SNBT form is [I;1,2,3].
		return java.util.Arrays.toString(data);
	}
}
