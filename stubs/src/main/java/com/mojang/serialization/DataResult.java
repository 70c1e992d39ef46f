// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
	private final R value;
	private final Supplier<String> error;

	private DataResult(R value, Supplier<String> error) {
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		return new DataResult<>(null, message);
	}

	public Optional<R> result() {
		return error == null ? Optional.ofNullable(value) : Optional.empty();
	}

	public Optional<Error<R>> error() {
		return error == null ? Optional.empty() : Optional.of(new Error<>(error));
	}

	public boolean isError() {
		return error != null;
	}

	@SuppressWarnings("unchecked")
	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		return error == null ? success(function.apply(value)) : (DataResult<T>) this;
	}

	@SuppressWarnings("unchecked")
	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
		return error == null ? function.apply(value) : (DataResult<T>) this;
	}

	public R getOrThrow() {
		return getOrThrow(IllegalStateException::new);
	}

	public <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
		if (error != null)
			throw exceptionSupplier.apply(error.get());
		return value;
	}

	public record Error<R>(Supplier<String> messageSupplier) {
		public String message() {
			return messageSupplier.get();
		}
	}

	@Override
	public String toString() {
		return error == null ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + error.get() + "']";
	}
}
