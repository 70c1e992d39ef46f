// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.network.codec;

/**
 * Offers only of, ofMember and unit, not the game's map or composite.
 */
public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
	static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return new StreamCodec<>() {
			public V decode(B buffer) {
				return decoder.decode(buffer);
			}

			public void encode(B buffer, V value) {
				encoder.encode(buffer, value);
			}
		};
	}

	static <B, V> StreamCodec<B, V> ofMember(StreamMemberEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return of((b, v) -> encoder.encode(v, b), decoder);
	}

	static <B, V> StreamCodec<B, V> unit(V value) {
		return of((b, v) -> {
			if (!v.equals(value))
				throw new IllegalStateException("Can't encode '" + v + "', expected '" + value + "'");
		}, b -> value);
	}
}
