// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.serialization;

import java.util.stream.Stream;

public interface DynamicOps<T> {
	DataResult<String> getStringValue(T input);

	DataResult<Number> getNumberValue(T input);

	DataResult<Stream<T>> getStream(T input);

	DataResult<MapLike<T>> getMap(T input);
}
