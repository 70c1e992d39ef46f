/*
 * Decorative block whose only behaviour is the client display tick, which passes the block's
 * coordinates to a particle procedure.
 */
package net.mcreator.ancientforgemastery.block;

import net.mcreator.ancientforgemastery.procedures.EBBlockParticlesProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class EmberBlossomBlockBlock extends Block {
	public EmberBlossomBlockBlock() {
		// strength(1f) sets both destroy time and explosion resistance to 1.
		super(BlockBehaviour.Properties.of().strength(1f));
	}

	/**
	 * Client display tick: one ember spark per call, placed by the procedure around the block.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void animateTick(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		super.animateTick(blockstate, world, pos, random);
		// The base display tick runs first; the procedure only gets integer block coordinates.
		EBBlockParticlesProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
