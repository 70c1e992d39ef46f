// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
	private final MapCodec<F> codec;

	private RecordCodecBuilder(MapCodec<F> codec) {
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		// This stub drops the getter, so the codecs it builds can only decode; DataFixerUpper
		// keeps the getter to encode each field of the record.
		return new RecordCodecBuilder<>(codec);
	}

	public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
		return (RecordCodecBuilder<O, F>) box;
	}

	public static <O> Instance<O> instance() {
		return new Instance<>();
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

		// The parts decode in order, then the function builds the record.
		@Override
		@SuppressWarnings("unchecked")
		public <R> App<RecordCodecBuilder.Mu<O>, R> lift(Function<Object[], R> function, List<App<RecordCodecBuilder.Mu<O>, ?>> args) {
			List<RecordCodecBuilder<O, Object>> parts = args.stream().map(a -> (RecordCodecBuilder<O, Object>) a).toList();
			return new RecordCodecBuilder<>(new MapCodec<>() {
				@Override
				public <T> DataResult<R> decode(DynamicOps<T> ops, MapLike<T> input) {
					Object[] values = new Object[parts.size()];
					for (int i = 0; i < values.length; i++) {
						DataResult<Object> r = parts.get(i).codec.decode(ops, input);
						// This stub stops decoding at the first failing field; DataFixerUpper
						// decodes every field and joins their error messages.
						if (r.isError())
							return DataResult.error(r.error().get().messageSupplier());
						values[i] = r.result().orElse(null);
					}
					return DataResult.success(function.apply(values));
				}
			});
		}

		public static final class Mu<O> {
		}
	}
}
