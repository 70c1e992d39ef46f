// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		return create(new Random().nextLong());
	}

	static RandomSource create(long seed) {
		Random r = new Random(seed);
		return new RandomSource() {
			@Override
			public void setSeed(long seed) {
				r.setSeed(seed);
			}

			@Override
			public int nextInt(int bound) {
				return r.nextInt(bound);
			}

			@Override
			public boolean nextBoolean() {
				return r.nextBoolean();
			}

			@Override
			public float nextFloat() {
				return r.nextFloat();
			}

			@Override
			public double nextDouble() {
				return r.nextDouble();
			}
		};
	}

	void setSeed(long seed);

	int nextInt(int bound);

	default int nextIntBetweenInclusive(int min, int max) {
		return nextInt(max - min + 1) + min;
	}

	boolean nextBoolean();

	float nextFloat();

	double nextDouble();
}
