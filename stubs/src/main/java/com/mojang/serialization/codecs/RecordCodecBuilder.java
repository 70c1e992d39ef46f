// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
		return (RecordCodecBuilder<O, F>) box;
	}

	public static <O> Instance<O> instance() {
		return new Instance<>();
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		return mapCodec(builder).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		return unbox(builder.apply(instance())).codec;
	}

	public static final class Mu<O> implements K1 {
	}

	public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>> {
		public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) {
			return new Products.P1<>(t1);
		}

		public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2) {
			return new Products.P2<>(t1, t2);
		}

		public <T1, T2, T3> Products.P3<RecordCodecBuilder.Mu<O>, T1, T2, T3> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3) {
			return new Products.P3<>(t1, t2, t3);
		}

		// The parts decode in order, then the function builds the record; encoding reads each part back with its getter.
		@Override
		@SuppressWarnings("unchecked")
		public <R> App<RecordCodecBuilder.Mu<O>, R> lift(Function<Object[], R> function, List<App<RecordCodecBuilder.Mu<O>, ?>> args) {
			List<RecordCodecBuilder<O, Object>> parts = args.stream().map(a -> (RecordCodecBuilder<O, Object>) a).toList();
			return new RecordCodecBuilder<>(o -> (R) o, new MapCodec<>() {
				@Override
				public <T> DataResult<R> decode(DynamicOps<T> ops, MapLike<T> input) {
					Object[] values = new Object[parts.size()];
					for (int i = 0; i < values.length; i++) {
						DataResult<Object> r = parts.get(i).codec.decode(ops, input);
						if (r.isError())
							return DataResult.error(r.error().get().messageSupplier());
						values[i] = r.result().orElse(null);
					}
					return DataResult.success(function.apply(values));
				}

				@Override
				public <T> void encode(R input, DynamicOps<T> ops, Map<T, T> prefix) {
					for (RecordCodecBuilder<O, Object> part : parts)
						part.codec.encode(part.getter.apply((O) input), ops, prefix);
				}
			});
		}

		public static final class Mu<O> {
		}
	}
}
