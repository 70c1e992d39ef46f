// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
	T empty();

	T createString(String value);

	T createNumeric(Number value);

	T createBoolean(boolean value);

	T createList(Stream<T> input);

	T createMap(Map<T, T> map);

	DataResult<String> getStringValue(T input);

	DataResult<Number> getNumberValue(T input);

	DataResult<Boolean> getBooleanValue(T input);

	DataResult<Stream<T>> getStream(T input);

	DataResult<MapLike<T>> getMap(T input);
}
