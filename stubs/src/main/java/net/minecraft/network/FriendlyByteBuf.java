// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;

public class FriendlyByteBuf {
	protected final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public FriendlyByteBuf writeByte(int v) {
		source.writeByte(v);
		return this;
	}

	public byte readByte() {
		return source.readByte();
	}

	public FriendlyByteBuf writeInt(int v) {
		source.writeInt(v);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeLong(long v) {
		source.writeLong(v);
		return this;
	}

	public long readLong() {
		return source.readLong();
	}

	public FriendlyByteBuf writeFloat(float v) {
		source.writeFloat(v);
		return this;
	}

	public float readFloat() {
		return source.readFloat();
	}

	public FriendlyByteBuf writeDouble(double v) {
		source.writeDouble(v);
		return this;
	}

	public double readDouble() {
		return source.readDouble();
	}

	public FriendlyByteBuf writeBytes(byte[] v) {
		source.writeBytes(v);
		return this;
	}

	public FriendlyByteBuf writeVarInt(int v) {
		while ((v & -128) != 0) {
			source.writeByte(v & 127 | 128);
			v >>>= 7;
		}
		source.writeByte(v);
		return this;
	}

	/**
	 * Has no length cap: the game throws once a VarInt runs past five bytes, while this loop reads
	 * on.
	 */
	public int readVarInt() {
		int v = 0, shift = 0;
		byte b;
		do {
			b = source.readByte();
			v |= (b & 127) << shift;
			shift += 7;
		} while ((b & 128) != 0);
		return v;
	}

	public FriendlyByteBuf writeByteArray(byte[] v) {
		writeVarInt(v.length);
		return writeBytes(v);
	}

	public byte[] readByteArray() {
		byte[] v = new byte[readVarInt()];
		source.readBytes(v);
		return v;
	}

	public FriendlyByteBuf writeUtf(String s) {
		return writeByteArray(s.getBytes(StandardCharsets.UTF_8));
	}

	public String readUtf() {
		return new String(readByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Writes three 4-byte ints here; the game packs the position into one long through
	 * BlockPos.asLong.
	 */
	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		return writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ());
	}

	public BlockPos readBlockPos() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	/**
	 * Not the game's NBT encoding: bytes, ints and longs all go out as 8-byte longs, floats as
	 * doubles, and a compound writes a VarInt count instead of ending with an end tag.
	 */
	public FriendlyByteBuf writeNbt(Tag tag) {
		if (tag == null) {
			return writeByte(Tag.TAG_END);
		}
		writeByte(tag.getId());
		if (tag instanceof CompoundTag c) {
			writeVarInt(c.size());
			for (String key : c.getAllKeys())
				writeUtf(key).writeNbt(c.get(key));
		} else if (tag instanceof ListTag l) {
			writeVarInt(l.size());
			for (Tag t : l)
				writeNbt(t);
		} else if (tag instanceof IntArrayTag a) {
			writeVarInt(a.getAsIntArray().length);
			for (int i : a.getAsIntArray())
				writeInt(i);
		} else if (tag instanceof NumericTag n) {
			if (tag.getId() == Tag.TAG_FLOAT || tag.getId() == Tag.TAG_DOUBLE)
				writeDouble(n.getAsDouble());
			else
				writeLong(n.getAsLong());
		} else {
			writeUtf(tag.getAsString());
		}
		return this;
	}

	public CompoundTag readNbt() {
		return readTag() instanceof CompoundTag c ? c : null;
	}

	private Tag readTag() {
		byte id = readByte();
		switch (id) {
			case Tag.TAG_END:
				return null;
			case Tag.TAG_COMPOUND:
				CompoundTag c = new CompoundTag();
				for (int i = readVarInt(); i > 0; i--)
					c.put(readUtf(), readTag());
				return c;
			case Tag.TAG_LIST:
				ListTag l = new ListTag();
				for (int i = readVarInt(); i > 0; i--)
					l.add(readTag());
				return l;
			case Tag.TAG_INT_ARRAY:
				int[] a = new int[readVarInt()];
				for (int i = 0; i < a.length; i++)
					a[i] = readInt();
				return new IntArrayTag(a);
			case Tag.TAG_BYTE:
				return ByteTag.valueOf((byte) readLong());
			case Tag.TAG_INT:
				return IntTag.valueOf((int) readLong());
			case Tag.TAG_LONG:
				return LongTag.valueOf(readLong());
			case Tag.TAG_FLOAT:
				return FloatTag.valueOf((float) readDouble());
			case Tag.TAG_DOUBLE:
				return DoubleTag.valueOf(readDouble());
			default:
				return StringTag.valueOf(readUtf());
		}
	}
}
