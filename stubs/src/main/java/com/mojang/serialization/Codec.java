// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
	Codec<String> STRING = primitive(DynamicOps::getStringValue, DynamicOps::createString);
	Codec<Boolean> BOOL = primitive(DynamicOps::getBooleanValue, DynamicOps::createBoolean);
	Codec<Integer> INT = primitive(DynamicOps::getNumberValue, DynamicOps::createNumeric).xmap(Number::intValue, v -> v);
	Codec<Long> LONG = primitive(DynamicOps::getNumberValue, DynamicOps::createNumeric).xmap(Number::longValue, v -> v);
	Codec<Float> FLOAT = primitive(DynamicOps::getNumberValue, DynamicOps::createNumeric).xmap(Number::floatValue, v -> v);
	Codec<Double> DOUBLE = primitive(DynamicOps::getNumberValue, DynamicOps::createNumeric).xmap(Number::doubleValue, v -> v);

	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

	private static <A> Codec<A> primitive(Primitive.Reader<A> reader, Primitive.Writer<A> writer) {
		return new Codec<>() {
			@Override
			public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
				return reader.read(ops, input);
			}

			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
				return DataResult.success(writer.write(ops, input));
			}
		};
	}

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
		Codec<A> self = this;
		return new Codec<>() {
			@Override
			@SuppressWarnings("unchecked")
			public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
				return self.parse(ops, input).flatMap(a -> (DataResult<S>) to.apply(a));
			}

			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
				return self.encodeStart(ops, from.apply(input));
			}
		};
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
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

			@Override
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
				List<T> out = new ArrayList<>();
				for (A a : input) {
					DataResult<T> r = self.encodeStart(ops, a);
					if (r.isError())
						return r;
					out.add(r.result().orElseThrow());
				}
				return DataResult.success(ops.createList(out.stream()));
			}
		};
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.field(this, name);
	}

	interface Primitive {
		interface Reader<A> {
			<T> DataResult<A> read(DynamicOps<T> ops, T input);
		}

		interface Writer<A> {
			<T> T write(DynamicOps<T> ops, A value);
		}
	}
}
