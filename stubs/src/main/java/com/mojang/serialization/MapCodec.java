// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);

	public abstract <T> void encode(A input, DynamicOps<T> ops, Map<T, T> prefix);

	static <A> MapCodec<A> field(Codec<A> codec, String name) {
		return new MapCodec<>() {
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
				T value = input.get(name);
				if (value == null)
					return DataResult.error(() -> "No key " + name + " in MapLike");
				return codec.parse(ops, value);
			}

			@Override
			public <T> void encode(A input, DynamicOps<T> ops, Map<T, T> prefix) {
				codec.encodeStart(ops, input).result().ifPresent(v -> prefix.put(ops.createString(name), v));
			}
		};
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		MapCodec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> DataResult<S> decode(DynamicOps<T> ops, MapLike<T> input) {
				return self.decode(ops, input).map(to);
			}

			@Override
			public <T> void encode(S input, DynamicOps<T> ops, Map<T, T> prefix) {
				self.encode(from.apply(input), ops, prefix);
			}
		};
	}

	public Codec<A> codec() {
		MapCodec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
				return ops.getMap(input).flatMap(map -> self.decode(ops, map));
			}

			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
				Map<T, T> map = new LinkedHashMap<>();
				self.encode(input, ops, map);
				return DataResult.success(ops.createMap(map));
			}
		};
	}
}
