/*
 * Plain block with no behaviour of its own; strength 3.5 sets both mining time and blast
 * resistance.
 */
package net.mcreator.ancientforgemastery.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class EmptyWarpingLanternBlockBlock extends Block {
	public EmptyWarpingLanternBlockBlock() {
		super(BlockBehaviour.Properties.of().strength(3.5f));
	}
}
