package net.mcreator.ancientforgemastery;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ModLoadingTest extends InGame {
	@Test
	void elixirHeartsCommandSetsAndQueries() {
		assertEquals("Set 5 Elixir of Vitality hearts on Dev", console("af elixirVitality set Dev 5 hearts"));
		assertEquals(30.0, player.getMaxHealth(), 1e-9);
		assertEquals("Dev has 5 Elixir of Vitality hearts", console("af elixirVitality query Dev hearts"));
	}
}
