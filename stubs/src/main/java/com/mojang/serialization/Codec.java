// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
	Codec<String> STRING = new Codec<>() {
		@Override
		public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
			return ops.getStringValue(input);
		}
	};

	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	// nothing is encoded here: data files are only read
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
		// Any call gives an error here, whereas the library's codecs return the encoded value.
		return DataResult.error(() -> "Not encoded here");
	}

	/**
	 * The from argument goes unused here; the library applies it when encoding.
	 */
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		Codec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
				return self.parse(ops, input).map(to);
			}
		};
	}

	default Codec<List<A>> listOf() {
		Codec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
				return ops.getStream(input).flatMap(stream -> {
					List<A> out = new ArrayList<>();
					for (T t : stream.toList()) {
						DataResult<A> r = self.parse(ops, t);
						if (r.isError())
							return DataResult.error(() -> r.error().get().message());
						out.add(r.result().orElse(null));
					}
					return DataResult.success(out);
				});
			}
		};
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.field(this, name);
	}
}
