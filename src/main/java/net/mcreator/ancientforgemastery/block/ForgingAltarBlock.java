/*
 * Forging altar block: a waterloggable block with an integer model-part property, backed by a
 * ForgingAltarBlockEntity that holds the items. Placement takes the waterlogged flag from the
 * fluid at the clicked spot. Using it with an empty hand opens the altar menu and then fills the
 * menu's material previews. Replacing it with a different block spills the block entity's items
 * before the base removal runs.
 */
package net.mcreator.ancientforgemastery.block;

import net.mcreator.ancientforgemastery.block.entity.ForgingAltarBlockEntity;
import net.mcreator.ancientforgemastery.procedures.FAOpenGUIProcedure;
import net.mcreator.ancientforgemastery.procedures.MaterialItemsProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The altar's parts share this block: "blockstate" 0, 1, 4, 5, 8 and 9 are main parts, 2, 3, 6, 7,
 * 10 and 11 lower parts, and 12 names the renderer's glow overlay model.
 */
public class ForgingAltarBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Range 0 to 12 inclusive. Placement always starts from the default 0.
	 */
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.create("blockstate", 0, 12);
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	public ForgingAltarBlock() {
		// Destroy time 5 and explosion resistance 1200. noOcclusion stops neighbouring faces from
		// being culled against the altar's partial model.
		super(BlockBehaviour.Properties.of().strength(5f, 1200f).noOcclusion());
		// Default state: model part 0, not waterlogged.
		this.registerDefaultState(this.stateDefinition.any().setValue(BLOCKSTATE, 0).setValue(WATERLOGGED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Both properties must be declared here before the constructor's default state can set
		// them.
		builder.add(BLOCKSTATE, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Only a water source at the clicked spot waterlogs the block. Flowing water is a
		// different fluid type, so it gives false, as do air and any other fluid.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		return this.defaultBlockState().setValue(WATERLOGGED, flag);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// Waterlogged states report a still water source, so the block holds water; otherwise the
		// base fluid state is used.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	/**
	 * Opens the altar menu, then fills its material previews for the artifact already on the altar
	 * (the procedure does nothing on the client or when no altar menu opened).
	 */
	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// The base result is discarded; the method answers SUCCESS on both sides.
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		// The menu must open first, because the material procedure looks for the open altar menu.
		FAOpenGUIProcedure.execute(world, x, y, z, entity);
		MaterialItemsProcedure.execute(world, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Created for every state of this block, so any blockstate value has the item storage.
		return new ForgingAltarBlockEntity(pos, state);
	}

	/**
	 * The altar's items drop when the altar is broken or replaced by another block.
	 */
	@Override
	public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// A state change that keeps the same block, such as a new blockstate value or a
		// waterlogging change, skips both the drop and super.onRemove, so the items stay.
		if (state.getBlock() != newState.getBlock()) {
			// The pattern check also skips the drop when no altar block entity is present.
			if (world.getBlockEntity(pos) instanceof ForgingAltarBlockEntity be)
				Containers.dropContents(world, pos, be);
			// Runs after the drop, so the items are read before the base removal clears the block
			// entity.
			super.onRemove(state, world, pos, newState, isMoving);
		}
	}
}
